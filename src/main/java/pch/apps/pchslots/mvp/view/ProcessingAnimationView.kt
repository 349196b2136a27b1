/*
 * View contract to play a named frame range of an animation, or start and stop it.
 */
package pch.apps.pchslots.mvp.view

interface ProcessingAnimationView : View {
    fun playAnimation(
        startFrame: Int,
        endFrame: Int,
        name: String,
        invocations: List<Int>,
        onStart: Int
    )

    fun startAnimation()
    fun stopAnimation()
}

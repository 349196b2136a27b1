/*
 * Base view contract: show a resource message, or a prompt with an action.
 */
package pch.apps.pchslots.mvp.view

interface View {
    fun showMessageResource(messageResId: Int)
    fun showActionPrompt(messageResId: Int, actionLabel: String, action: () -> Unit)
}

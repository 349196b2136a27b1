package pch.apps.libraries.slotcommons.component

/**
 * The stars burst when the tokens move.
 */
class StarsAnimatorListener(private val listener: TokenEarnedAnimationListener?) : StarryView.StarsAnimatorListener {
    override fun onStart() {
        listener?.onTokensMoved()
    }
}

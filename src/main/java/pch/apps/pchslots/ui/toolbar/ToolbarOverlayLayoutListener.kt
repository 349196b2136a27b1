package pch.apps.pchslots.ui.toolbar

import android.view.ViewTreeObserver

class ToolbarOverlayLayoutListener (
    private val toolbarOverlay: ToolbarOverlay
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Runs the intro once, on the first layout pass where the counter has a nonzero width.
     */
    override fun onGlobalLayout() {
        //Waiting for the layout pass to be done before setting a position
        if (toolbarOverlay.binding.counter.width != 0) {
            toolbarOverlay.binding.counter.viewTreeObserver.removeOnGlobalLayoutListener(this)
            ToolbarOverlay.startIntroAnimation(toolbarOverlay)
        }
    }
}

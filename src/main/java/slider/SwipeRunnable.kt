package slider

import android.view.View

import kotlin.math.roundToInt

import pch.apps.pchslots.ui.common.left_slider.LeftSwipeView

class SwipeRunnable(private val view: LeftSwipeView, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                view.binding.swipeMenu.close()
            }
            1 -> {
                view.showPanel()
            }
            else -> {
                // Set the close offset and width of the content view
                view.run {
                    // Close offset is the panel width as a truncated percent of the view width.
                    // For example, a panel of 300 in a width of 1080 gives 27.
                    val percent = ((panelWidth * 100) / width).toInt()
                    binding.swipeMenu.setCloseOffset(percent)
                    val content: View = binding.bottomPanel
                    val layoutParams = content.layoutParams
                    // Content width is the view width times the PARTIAL state's factor, rounded to
                    // the nearest pixel.
                    layoutParams.width = (width * LeftSwipeView.OpenMenuStates.PARTIAL.value).roundToInt()
                    content.layoutParams = layoutParams
                    LeftSwipeView.resetContentWidth(view)
                }
            }
        }
    }
}

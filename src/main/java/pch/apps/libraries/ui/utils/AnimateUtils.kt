/*
 * View helpers: posting a runnable after a delay on a view's handler, setting pivots and targets
 * for a flip, and converting dp to pixels.
 */
package pch.apps.libraries.ui.utils

import android.animation.Animator
import android.content.Context
import android.view.View

object AnimateUtils {

    @JvmStatic
    fun runDelayed(view: View?, runnable: Runnable?, delay: Long) {
        // Nothing is posted when the runnable, the view or its handler is null.
        runnable?.let { target ->
            view?.let {
                it.handler?.postDelayed(target, delay)
            }
        }
    }

    fun flipViews(
        visibleView: View,
        outAnimation: Animator,
        hiddenView: View,
        flipIn: Animator
    ) {
        // Only pivots and targets are set here, and the caller starts the animators; the outgoing
        // view turns on its top edge, the incoming one on its bottom.
        visibleView.pivotY = 0F
        outAnimation.setTarget(visibleView)
        hiddenView.pivotY = hiddenView.height.toFloat()
        flipIn.setTarget(hiddenView)
    }

    fun dpToPx(dp: Int, context: Context): Int {
        val r = context.resources
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5.
        return ((dp * r.displayMetrics.density) + 0.5f).toInt()
    }
}

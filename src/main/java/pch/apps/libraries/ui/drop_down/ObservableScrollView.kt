package pch.apps.libraries.ui.drop_down

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView

/**
 * A ScrollView that tells its listeners each time its scroll position changes.
 */
class ObservableScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    interface OnScrollChangeListener {
        fun onScrollChanged(view: View)
    }

    private val scrollListeners = ArrayList<OnScrollChangeListener>()

    fun addOnScrollListener(listener: OnScrollChangeListener) {
        if (!scrollListeners.contains(listener)) {
            scrollListeners.add(listener)
        }
    }

    fun removeOnScrollListener(listener: OnScrollChangeListener) {
        scrollListeners.remove(listener)
    }

    /**
     * Iterates over a copy, so a listener may remove itself while it is told.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (listener in ArrayList(scrollListeners)) {
            listener.onScrollChanged(this)
        }
    }
}

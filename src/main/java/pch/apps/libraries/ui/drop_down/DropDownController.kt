package pch.apps.libraries.ui.drop_down

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.ScrollView
import app.touch.TouchDispatchListener
import pch.apps.libraries.ui.R
import ui.layout.DropDownLayoutChangeListener

/**
 * Runs a drop-down panel inside a scroll view. Below the panel's content the controller keeps a
 * transparent fake bottom view as tall as the scroll view, so scrolling the content up moves the
 * panel out at the top: scrollY 0 shows the panel, the largest scrollY hides it. Opening and
 * closing animate that scroll, and a drag released past the listener's limit closes the panel.
 */
class DropDownController(private val context: Context) {

    interface LayoutListener {
        /**
         * The panel is measured and parked out of sight; the opening animation may start.
         */
        fun onLayout()
    }

    interface ManualScrollListener {
        /**
         * Called when a drag ends with how far the panel has been pushed out, from 0 (fully shown)
         * to 1 (fully hidden). A true result scrolls the panel back to the top.
         */
        fun onManualScroll(progress: Float): Boolean
    }

    lateinit var scrollView: ScrollView

    /**
     * The vertical layout inside the scroll view: the panel's content, then the fake bottom view.
     */
    lateinit var mainContainer: LinearLayout

    /**
     * The fake bottom view, kept as tall as the scroll view.
     */
    lateinit var dropDownView: View

    /**
     * The visible part of the scroll view.
     */
    val viewport: View
        get() = scrollView

    var isFullHeight = false
    var isLastChild = false

    /**
     * Set once the panel has been laid out and handed to the layout listener; a later resize
     * clears it, so the next settled layout reports again.
     */
    var hasPendingLayout = false

    var manualScrollListener: ManualScrollListener? = null
    private var layoutListener: LayoutListener? = null
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    fun setLayoutListener(listener: LayoutListener?) {
        layoutListener = listener
    }

    /**
     * The fake bottom view goes in at once and is resized in place on each layout.
     */
    fun attachScrollView(scrollView: ObservableScrollView) {
        setUp(scrollView, 0)
        if (dropDownView.parent !== mainContainer) {
            (dropDownView.parent as? ViewGroup)?.removeView(dropDownView)
            mainContainer.addView(dropDownView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0))
        }
    }

    /**
     * The fake bottom view is added, or moved to the end of the container, by the first layout.
     */
    fun setScrollView(scrollView: ObservableScrollView) {
        setUp(scrollView, 1)
    }

    private fun setUp(scrollView: ObservableScrollView, type: Int) {
        layoutChangeListener?.let { if (this::mainContainer.isInitialized) mainContainer.removeOnLayoutChangeListener(it) }
        this.scrollView = scrollView
        mainContainer = containerOf(scrollView)
        if (!this::dropDownView.isInitialized) {
            dropDownView = View(context).apply { id = R.id.drop_down_fake_bottom_view }
        }
        hasPendingLayout = false
        scrollView.isVerticalScrollBarEnabled = false
        scrollView.overScrollMode = View.OVER_SCROLL_NEVER
        // Hidden until the first layout parks the panel out of sight.
        scrollView.visibility = View.INVISIBLE
        scrollView.setOnTouchListener(TouchDispatchListener(this, 3))
        val listener = DropDownLayoutChangeListener(this, type)
        layoutChangeListener = listener
        mainContainer.addOnLayoutChangeListener(listener)
    }

    /**
     * The scroll view's child when it is a vertical LinearLayout; otherwise the child is wrapped in
     * a new one.
     */
    private fun containerOf(scrollView: ScrollView): LinearLayout {
        val child = if (scrollView.childCount > 0) scrollView.getChildAt(0) else null
        if (child is LinearLayout && child.orientation == LinearLayout.VERTICAL) {
            return child
        }
        val container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        if (child != null) {
            scrollView.removeView(child)
            container.addView(child, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        scrollView.addView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return container
    }

    /**
     * The scroll position at which the panel is fully out of sight.
     */
    private val hiddenScrollY: Int
        get() = Math.max(0, mainContainer.height - viewport.height)

    /**
     * Called by the layout listener once the layout has settled. Unless expanded, the panel is
     * parked out of sight before the listener is told.
     */
    fun applyDropDown(expanded: Boolean) {
        hasPendingLayout = true
        scrollView.scrollTo(0, if (expanded) 0 else hiddenScrollY)
        scrollView.visibility = View.VISIBLE
        layoutListener?.onLayout()
    }

    /**
     * Showing scrolls from the hidden position down to 0; hiding scrolls from where the panel is
     * now up to the hidden position.
     */
    fun createAnimator(duration: Long, show: Boolean): ValueAnimator {
        val from = if (show) hiddenScrollY else scrollView.scrollY
        val to = if (show) 0 else hiddenScrollY
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = duration
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener { scrollView.scrollTo(0, it.animatedValue as Int) }
        return animator
    }
}

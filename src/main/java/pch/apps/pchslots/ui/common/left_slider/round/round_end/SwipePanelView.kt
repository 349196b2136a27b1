/*
 * Hosts a two-page pager holding the round and tournament status views, and keeps outside
 * previous/next buttons in step with the current page through navButtonsListener. Swiping starts
 * disabled and is turned on by SwipePanelSlideCompleteListener. Touches and scrolls ask the parent
 * not to intercept, so the pager keeps the gesture. When the pager returns to the first page, the
 * round page's slide button is shown again unless that page is animating.
 */
package pch.apps.pchslots.ui.common.left_slider.round.round_end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

import pch.apps.pchslots.databinding.SlotMachineRoundEndSwipePanelBinding
import pch.apps.pchslots.ui.animation.Animation
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler
import pch.apps.pchslots.ui.common.left_slider.round.NavButtonsDisableListener

internal class SwipePanelView(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object {
        const val initialPageIndex = 0
    }

    val binding = SlotMachineRoundEndSwipePanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * The adapter creates the page views once and exposes them, so RoundEndView can fill them
     * directly.
     */
    val adapter = ViewPagerAdapter(context)
    /**
     * Read by RoundEndView.showResults to wire both pages, so it must be set before that call.
     */
    var navigationHandler: NavigationHandler? = null
    var navButtonsListener: NavButtonsDisableListener? = null

    init {
        binding.pager.run {
            adapter = this@SwipePanelView.adapter
            // With only two pages, a limit of one keeps both pages created at all times.
            offscreenPageLimit = 1
            addOnPageChangeListener(pageChangeListener)
            // A touch on the pager keeps the slider it sits in from taking the drag.
            setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false lets the pager still handle the touch itself.
                false
            }

            // Swiping stays off until the slide-complete listener enables it.
            swipeEnabled = false
        }

        // In init, navButtonsListener is still null, so this call has no effect; the buttons
        // update only on later calls made after the listener is set.
        updateNavButtons()
    }

    //region pager and buttons processing

    private val pageChangeListener: ViewPager.OnPageChangeListener
        get() = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The request is repeated on each scroll step so the parent keeps leaving the drag
                // to the pager.
                binding.pager.parent.requestDisallowInterceptTouchEvent(true)
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                val initialIndex = initialPageIndex
                updateNavButtons()
                adapter.run {
                    when (position) {
                        initialIndex -> {
                            // Only position 0 restores the round page's buttons, and only when it
                            // is not animating; page 1 changes nothing beyond the nav buttons.
                            if (!roundStatusView.animating)
                                roundStatusView.run {
                                    buttonsBinding.slideButton.visibility = VISIBLE
                                    buttonsBinding.label.visibility = if (!swipeEnabled) INVISIBLE else VISIBLE
                                }
                        }
                    }
                }
            }
        }

    fun updateNavButtons() {
        binding.pager.run {
            // Previous is enabled on every page but 0, and next on every page but the last. With 2
            // pages, page 0 gives previous off and next on, and page 1 the reverse.
            val isPreviousEnable = currentItem != initialPageIndex
            navButtonsListener?.setPreviousEnabled(isPreviousEnable)

            val isNextEnable = currentItem != ViewPagerAdapter.pageCount - 1
            navButtonsListener?.setNextEnabled(isNextEnable)
        }
    }
//endregion

    fun getAnimationViews(): List<Animation> {
        // Only the round page goes into this list; the tournament page is not included.
        val animationViews = ArrayList<Animation>()

        adapter.run {
            animationViews.addAll(
                listOf(
                    roundStatusView,
                )
            )
        }

        return animationViews
    }
}

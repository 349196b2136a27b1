/*
 * Builds a swipeable panel from an inflated layout: a view pager whose adapter supplies pages and
 * titles, left and right arrows that step one page at a time, and two links that ask the navigator
 * to slide to page 0 or 1. Each page change refreshes the arrows and the title, and it enables the
 * winners page's flip animations only while page 2 is shown. Touches on the pager stop the parent
 * from intercepting them until the finger lifts, so horizontal swipes stay inside the pager.
 * binding and adapter are set once during construction, and a null navigator makes the link taps
 * do nothing.
 */
package pch.apps.pchslots.ui.common.left_slider.tournament_end

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import pch.apps.pchslots.R
import pch.apps.pchslots.databinding.SlotMachineTournamentEndSwipePanelBinding
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler

class SwipePanelView : RelativeLayout {
    lateinit var binding: SlotMachineTournamentEndSwipePanelBinding
        private set
    lateinit var adapter: ViewPagerAdapter
        private set

    var navigator : NavigationHandler? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        setUpViews(context)
    }

    private fun setUpViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.slot_machine_tournament_end_swipe_panel, this)
        binding = SlotMachineTournamentEndSwipePanelBinding.bind(this)

        background = ContextCompat.getDrawable(context, R.drawable.slot_machine_slide_panel_background)

        clipChildren = true

        adapter = ViewPagerAdapter(context)
        with(binding.viewPager) {
            adapter = this@SwipePanelView.adapter
            // Keeps up to four pages on either side of the current one attached, so they are not
            // rebuilt while the user swipes between them.
            offscreenPageLimit = 4
            addOnPageChangeListener(getPageChangeListener())
            setOnTouchListener { v, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_MOVE -> v.parent.requestDisallowInterceptTouchEvent(true)
                    MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Hands the event to the pager's own handling and returns its result, so the pager
                // still scrolls while the parent is blocked.
                v.onTouchEvent(event)
            }
        }

        updateArrows()

        binding.goLeft.setOnClickListener {                     // Left arrow
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
        binding.goRight.setOnClickListener {                    // Right arrow
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.slideButton.setOnClickListener {
            navigator?.slideToPage(0, true)
        }
        binding.linkText.setOnClickListener {
            navigator?.slideToPage(1, true)
        }

        // No page-change callback fires for the starting page, so its title is set here once.
        binding.pageTitle.text = adapter.getPageTitle(binding.viewPager.currentItem)
    }

    private fun getPageChangeListener() = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) { }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Blocks the parent's interception during programmatic scrolls too, such as those
            // started by the arrow clicks.
            binding.viewPager.parent.requestDisallowInterceptTouchEvent(true)
        }

        override fun onPageSelected(pagePosition: Int) {
            updateArrows()
            binding.pageTitle.text = adapter.getPageTitle(pagePosition)
            // Animate flip view in winners page
            val winnersView = adapter.winnersView
            if (pagePosition != 2) {
                val winnersBinding = winnersView.binding
                winnersBinding.secondWinner.flipView?.animationEnabled = false
                winnersBinding.firstWinner.flipView?.animationEnabled = false
            } else {
                val winnersBinding = winnersView.binding
                winnersBinding.secondWinner.flipView?.animationEnabled = true
                winnersBinding.firstWinner.flipView?.animationEnabled = true
            }
        }
    }

    fun updateArrows() {
        // Example: with four pages, item 0 disables the left arrow and item 3 disables the right
        // one, and a disabled arrow is drawn at alpha 128, half of the full 255.
        val leftArrowVisibility = binding.viewPager.currentItem != 0
        binding.goLeft.isEnabled = leftArrowVisibility
        binding.goLeft.imageAlpha = if (leftArrowVisibility) 255 else 128

        val rightArrowVisibility = binding.viewPager.currentItem != adapter.count - 1
        binding.goRight.isEnabled = rightArrowVisibility
        binding.goRight.imageAlpha = if (rightArrowVisibility) 255 else 128
    }
}

package pch.apps.libraries.slotcommons.home.hero

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.runnables.ViewActionRunnable

/**
 * The home page's header carousel: banner images that page by themselves every few seconds, with
 * a dot for each image below them. A placeholder shows when there are no images.
 */
class HeroView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    class Binding(val viewPager: ViewPager, val placeholder: ImageView)

    /**
     * One dot per page; the current page's dot is white.
     */
    class PageIndicator(context: Context) : LinearLayout(context) {
        private var pageCount = 0

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
        }

        fun setPageCount(count: Int) {
            pageCount = count
            removeAllViews()
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            for (i in 0 until count) {
                val dot = View(context)
                addView(dot, LayoutParams(size, size).apply {
                    leftMargin = size / 2
                    rightMargin = size / 2
                })
            }
            setSelectedPage(0)
        }

        fun setSelectedPage(page: Int) {
            for (i in 0 until childCount) {
                getChildAt(i).background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == page) Color.WHITE else Color.argb(0x80, 0xFF, 0xFF, 0xFF))
                }
            }
        }
    }

    val binding: Binding
    val pageIndicator: PageIndicator = PageIndicator(context)

    var adapter: ViewPagerAdapter? = null
    var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Called once, the first time the carousel starts or shows its placeholder.
     */
    var initCallback: (() -> Unit)? = null
    private var initialized = false

    private val advanceRunnable = ViewActionRunnable(this, 0)
    private var updating = false

    /**
     * Told by the adapter when a taller image arrived; the pager is laid out again.
     */
    val imageLoader = object : ViewPagerAdapter.LayoutObserver {
        override fun onLayoutChanged() {
            binding.viewPager.requestLayout()
        }
    }

    init {
        val pager = ViewPager(context)
        pager.id = View.generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val placeholder = ImageView(context)
        placeholder.setImageDrawable(GradientDrawable().apply { setColor(Color.rgb(0x4A, 0x14, 0x8C)) })
        placeholder.scaleType = ImageView.ScaleType.FIT_XY
        placeholder.visibility = View.GONE
        addView(placeholder, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        val bottom = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        addView(pageIndicator, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
            bottomMargin = bottom
        })
        binding = Binding(pager, placeholder)
    }

    /**
     * Moves the dots with the pager; pages repeat the images, so page p shows image p % size.
     */
    fun getPageChangeListener(size: Int): ViewPager.OnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                if (size > 0) {
                    pageIndicator.setSelectedPage(position % size)
                }
                // A page the user picked gets its full time on screen.
                if (updating) {
                    removeCallbacks(advanceRunnable)
                    postDelayed(advanceRunnable, PAGE_TIME)
                }
            }
        }

    fun showPlaceholder() {
        binding.placeholder.visibility = View.VISIBLE
        binding.viewPager.visibility = View.INVISIBLE
        pageIndicator.visibility = View.GONE
        notifyInitialized()
    }

    /**
     * Turns the paging every PAGE_TIME ms on or off.
     */
    fun setUpdateAnimation(enabled: Boolean) {
        updating = enabled
        removeCallbacks(advanceRunnable)
        // The carousel starts once showHomePage has given it its images, and reports it after
        // the work in hand, as a device shows the first page on its next pass.
        if (enabled && adapter != null) {
            post { notifyInitialized() }
            postDelayed(advanceRunnable, PAGE_TIME)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(advanceRunnable)
        super.onDetachedFromWindow()
    }

    private fun notifyInitialized() {
        if (!initialized) {
            initialized = true
            initCallback?.invoke()
        }
    }

    companion object {
        const val PAGE_TIME = 5000L
    }
}

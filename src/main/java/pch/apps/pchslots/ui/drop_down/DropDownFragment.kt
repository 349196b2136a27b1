package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.ui.dropdown.DropDownTouchListener
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.databinding.FragmentDropDownBinding
import pch.apps.pchslots.mvp.presenter.drop_down.DropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchslots.mvp.view.drop_down.DropDownView
import pch.apps.pchslots.ui.base.BaseFragment
import timber.log.Timber

/**
 * Base for drop-down panels; this class owns the binding, presenter and animator lifecycles.
 */
abstract class DropDownFragment<T : DropDownView> : BaseFragment(), DropDownView, DropDown {

    /**
     * Non-null only from createContentView until onDestroyView; the listeners below dereference it
     * with !!.
     */
    var binding: FragmentDropDownBinding? = null
    var presenter: DropDownPresenter<*>? = null
    var modalListener: DropDownModalListener? = null

    /**
     * Held so onDestroyView can strip listeners and cancel a running animation.
     */
    var animator: Animator? = null
    var scrollAnimator: ValueAnimator? = null

    /**
     * Cancel and repeat are no-ops; Animator.cancel() still calls onAnimationEnd, so end handlers
     * also run on cancel unless listeners are removed first.
     */
    abstract inner class AnimListener : Animator.AnimatorListener {
        final override fun onAnimationCancel(animation: Animator) {
            // Empty
        }

        final override fun onAnimationRepeat(animation: Animator) {
            // Empty
        }
    }

    final override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    final override fun close() {
        presenter!!.closeDropDown()
    }

    final override fun onClose() {
        animator = createShowAnimator()
        animator!!.addListener(object : AnimListener() {
            override fun onAnimationStart(animator: Animator) {
                modalListener?.onModalStart(this@DropDownFragment.tag, false)
            }

            override fun onAnimationEnd(animator: Animator) {
                modalListener?.onModalEnd(this@DropDownFragment.tag, null, false, false)
            }
        })

        animator!!.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter = createPresenter()

        // Screen height in pixels; AdjustLayoutListener waits until the divider is laid out at
        // exactly this height.
        val maxHeight = requireContext().resources.displayMetrics.heightPixels
        // The listeners take DropDownFragment<DropDownView>; the type argument is erased at
        // runtime, so the cast only changes the static type.
        @Suppress("UNCHECKED_CAST")
        binding!!.dropDownContainer.addOnLayoutChangeListener(AdjustLayoutListener(this as DropDownFragment<DropDownView>, maxHeight))
        binding!!.divider.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight)
        val scrollParams = binding!!.scrollView.layoutParams as RelativeLayout.LayoutParams
        // Without an ABOVE anchor the scroll view is placed by its remaining rules and this bottom
        // margin.
        scrollParams.removeRule(RelativeLayout.ABOVE)
        scrollParams.bottomMargin = resources.getDimensionPixelOffset(R.dimen.spacing_large_size)
        binding!!.scrollView.layoutParams = scrollParams
        setupLayout()

        // Add the drop down touch listener
        val dropDownTouchListener = DropDownTouchListener(true, this)
        binding!!.scrollView.setOnTouchListener(dropDownTouchListener)
        binding!!.scrollView.isVerticalScrollBarEnabled = true
        binding!!.scrollView.isHorizontalScrollBarEnabled = true
        binding!!.scrollView.setWillNotDraw(false)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the host context does not implement DropDownModalListener.
        modalListener = context as DropDownModalListener
    }

    final override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_drop_down, container, false)
        binding = FragmentDropDownBinding.bind(view)
        inflateContent(inflater, binding!!.mainContainer)
        return binding!!.root
    }

    override fun onDestroyView() {
        val isRunning: Boolean
        if (animator != null) {
            isRunning = animator!!.isRunning
        } else {
            isRunning = false
        }
        // Listeners are removed before cancel, since cancel fires onAnimationEnd and would report
        // onModalEnd for a view being destroyed.
        if (animator != null && isRunning) {
            if (animator is AnimatorSet) {
                val childAnimators = (animator as AnimatorSet).childAnimations
                if (childAnimators != null) {
                    Timber.d("mInProgressAnim onPause has %s children animations", childAnimators.size)
                    for (anim in childAnimators) {
                        anim.removeAllListeners()
                        anim.cancel()
                    }
                }
            }
            animator!!.removeAllListeners()
            animator!!.cancel()
            animator = null
        }

        // Its update listener scrolls binding!!.scrollView, so it must stop before binding is
        // nulled.
        if (scrollAnimator != null) {
            scrollAnimator!!.removeAllUpdateListeners()
            scrollAnimator!!.cancel()
            scrollAnimator = null
        }

        binding!!.scrollView.setOnTouchListener(null)
        binding = null
        super.onDestroyView()
    }

    final override fun hide() {
        animator = createHideAnimator()
        animator!!.addListener(object : AnimListener() {
            override fun onAnimationStart(animator: Animator) {
                modalListener?.onModalStart(this@DropDownFragment.tag, true)
            }

            override fun onAnimationEnd(animator: Animator) {
                modalListener?.onModalEnd(this@DropDownFragment.tag, null, true, false)
            }
        })

        animator!!.start()
    }

    abstract fun createPresenter(): VipStatusPresenter

    abstract fun inflateContent(inflater: LayoutInflater, parent: FrameLayout)

    abstract fun createHideAnimator(): ValueAnimator

    abstract fun createShowAnimator(): ValueAnimator

    abstract fun setupLayout()

    /**
     * Showing scrolls to the top; hiding scrolls to 1.5 times the natural content height over 600
     * ms, e.g. 400 px gives 600 px. Stored so onDestroyView can cancel it.
     */
    fun createScrollAnimator(show: Boolean): ValueAnimator {
        // UNSPECIFIED gives the container's natural height, unconstrained by the scroll view.
        binding!!.mainContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val fromY = binding!!.scrollView.scrollY
        val toY = if (show) DEFAULT_OFFSET else (binding!!.mainContainer.measuredHeight * 1.5f).toInt()
        scrollAnimator = ValueAnimator.ofInt(fromY, toY)
        scrollAnimator!!.addUpdateListener { it ->
            val animatedValue = it.animatedValue as Int
            binding!!.scrollView.scrollTo(DEFAULT_OFFSET, animatedValue)
        }

        scrollAnimator!!.duration = 600L
        scrollAnimator!!.startDelay = 0L
        scrollAnimator!!.interpolator = LinearInterpolator()
        return scrollAnimator!!
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}

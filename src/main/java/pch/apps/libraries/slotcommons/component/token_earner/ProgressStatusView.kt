/*
 * Bar view showing progress toward maxProgress with a moving indicator, a fill, a tail and a
 * complete label. setProgress clamps the value, picks label visibility and drawable, clears
 * indicatorLaidOut and requests layout; onLayout then places indicator, fill and tail once per
 * flag reset, since sizes exist only after layout. The animator builders read current widths, so
 * they need a finished layout pass; the flip and label animators hand work to the listener
 * classes, which reach back into binding and completeDrawable.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.SlotsComponentTokenEarnerProgressStatusBinding
import pch.apps.libraries.ui.utils.Utility

// used as part of the pch.apps.libraries.slotcommons.component.token_earner. Constructed using
//  the slots_component_token_earner_progress_status.xml resource
class ProgressStatusView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
  val binding: SlotsComponentTokenEarnerProgressStatusBinding
  val completeDrawable = ContextCompat.getDrawable(context, R.drawable.token_earner_complete)
  val indicatorDrawable = ContextCompat.getDrawable(context, R.drawable.token_earner_indicator)
  /**
   * Denominator for every position and width calculation; setProgress clamps progress to it.
   */
  var maxProgress: Int = 100
  @JvmField
  var progress: Int = 0

  /**
   * Once-only guards for the two onLayout steps; callers reset them to false before requestLayout
   * to force a redo.
   */
  var labelLaidOut = false
  var indicatorLaidOut = false

  init {
    binding = SlotsComponentTokenEarnerProgressStatusBinding.inflate(LayoutInflater.from(context), this)

    val indicatorTail: ImageView = binding.indicatorTail
    indicatorTail.setColorFilter(ContextCompat.getColor(context, R.color.yellow))

    val progressView: ImageView = binding.progressView
    progressView.setColorFilter(ContextCompat.getColor(context, R.color.la_palma))

    val fakeProgress: ImageView = binding.fakeProgress
    fakeProgress.setColorFilter(ContextCompat.getColor(context, R.color.la_palma))

    binding.barFirstBg.setColorFilter(ContextCompat.getColor(context, R.color.emperor))
    binding.barSecondBg.setColorFilter(ContextCompat.getColor(context, R.color.alto))
  }

  fun createProgressAnimator(progress: Int, duration: Long, delay: Long): AnimatorSet {
    // Target x is the free track, width minus indicator width, scaled by progress/maxProgress;
    // e.g. width 300, indicator 20, max 100, progress 50 gives 140.
    val progressAnimation = ObjectAnimator.ofFloat(binding.indicator, View.X, (width - binding.indicator.width).toFloat() / maxProgress * progress).apply {
      this.duration = duration
      startDelay = 0
    }

    val indicatorTail = binding.indicatorTail
    // Seven keyframes over six equal intervals: fade in over the first sixth, hold, fade out over
    // the last.
    val tailAlphaAnimator = ObjectAnimator.ofFloat(indicatorTail, View.ALPHA, 0f, 1f, 1f, 1f, 1f, 1f, 0f).apply {
      this.duration = duration
    }
    // Uses width minus half the indicator width, unlike the other targets; zero progress maps to 1
    // pixel.
    val tailEndWidth = if (progress == 0) {
      1
    } else {
      ((width - binding.indicator.width / 2).toFloat() / maxProgress * progress).toInt()
    }
    // Both ends are divided by the tail's own width, so the tail starts at the fill's width and
    // stretches to the target.
    val tailResizeAnimator = ObjectAnimator.ofFloat(
        indicatorTail,
        View.SCALE_X,
        binding.fakeProgress.width / indicatorTail.width.toFloat(),
        tailEndWidth / indicatorTail.width.toFloat()
    ).apply {
      this.duration = duration
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {

        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
          indicatorTail.visibility = View.VISIBLE
        }
      })
    }

    val tailAnimatorSet = AnimatorSet().apply {
      startDelay = 0
      playTogether(tailAlphaAnimator)
      playTogether(tailResizeAnimator)
    }

    // Same pixel target as the indicator's x; since the fill starts half an indicator in, its end
    // lands on the indicator's center.
    val progressEndScale = if (progress == 0) {
      1
    } else {
      ((width - binding.indicator.width).toFloat() / maxProgress * progress).toInt()
    }
    // SCALE_X is relative to the width set in onLayout; e.g. laid out at 140 px with a 210 px
    // target, it ends at 1.5.
    val progressResizeAnimator = ObjectAnimator.ofFloat(
        binding.fakeProgress,
        View.SCALE_X,
        1f,
        progressEndScale.toFloat() / binding.fakeProgress.width
    ).apply {
      this.duration = duration
      startDelay = 0
    }

    // Only this set carries a delay; each child has none, so indicator, tail and fill move in
    // step.
    return AnimatorSet().apply {
      this.startDelay = delay
      playTogether(progressAnimation)
      playTogether(tailAnimatorSet)
      playTogether(progressResizeAnimator)
    }
  }

  /**
   * Turns the indicator edge-on and back over duration, after delay; halfway it shows the
   * complete drawable and the fill widens to the whole bar.
   */
  fun getIndicatorFlipAnimator(duration: Long, delay: Long): AnimatorSet {
    val flipOut = ObjectAnimator.ofFloat(binding.indicator, View.SCALE_X, 1f, 0f).apply {
      this.duration = duration / 2
    }
    val flipIn = ObjectAnimator.ofFloat(binding.indicator, View.SCALE_X, 0f, 1f).apply {
      this.duration = duration / 2
      // Both listeners fire when flip-in starts, the moment the indicator is edge-on.
      addListener(IndicatorFlipDrawableListener(this@ProgressStatusView))
      addListener(IndicatorFlipWidthListener(this@ProgressStatusView))
    }
    return AnimatorSet().apply {
      playSequentially(flipOut, flipIn)
      startDelay = delay
    }
  }

  /**
   * Fades the complete label in over duration, after delay.
   */
  fun getCompleteLabelAnimator(duration: Long, delay: Long): Animator {
    return ObjectAnimator.ofFloat(binding.tvComplete, View.ALPHA, 0f, 1f).apply {
      this.duration = duration
      startDelay = delay
      addListener(CompleteLabelAnimatorListener(this@ProgressStatusView))
    }
  }

  /**
   * Only the upper bound is clamped; a negative value is stored as is.
   */
  fun setProgress(progress: Int) {
    var resolvedProgress = progress
    if (resolvedProgress > maxProgress) {
      resolvedProgress = maxProgress
    }

    this.progress = resolvedProgress
    binding.tvComplete.visibility = if (this.progress == maxProgress) {
      View.VISIBLE
    } else {
      View.INVISIBLE
    }

    // complete adjustment
    binding.indicator.setImageDrawable(if (this.progress == maxProgress) {
      completeDrawable
    } else {
      indicatorDrawable
    })

    // Cleared so the next onLayout repositions the indicator and fill for the new value.
    indicatorLaidOut = false
    requestLayout()
  }

  override fun onLayout(
      changed: Boolean,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)

    if (width <= 0) {
      return
    }

    // adjust complete
    if (!labelLaidOut && binding.tvComplete.width >= 0) {
      labelLaidOut = true

      val statusBarWidth = width
      val labelWidth = binding.tvComplete.width
      val barWindowPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt()
      val labelPadding = binding.tvComplete.paddingLeft + binding.tvComplete.paddingRight

      // If the label fits beside the fake indicator with its padding and a 1 dp margin, it is
      // widened to fill the bar; otherwise its text is fitted to its width minus padding and
      // margin.
      if (labelWidth != ViewGroup.LayoutParams.MATCH_PARENT && labelWidth < statusBarWidth - binding.fakeIndicator.width - labelPadding - barWindowPadding) {
        val completeLabelLayoutParams = binding.tvComplete.layoutParams
        completeLabelLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.tvComplete.layoutParams = completeLabelLayoutParams
      } else {
        Utility.fitTextToWidth(binding.tvComplete, labelWidth - labelPadding - barWindowPadding)
      }
    }

    // Waits until the indicator has been measured, since every position below depends on its
    // width.
    if (binding.indicator.width > 0 && !indicatorLaidOut) {
      indicatorLaidOut = true
      // Same formula as the progress animator's target, so a static layout and an animation agree.
      binding.indicator.x = (width - binding.indicator.width).toFloat() / maxProgress * progress

      val progressViewLayoutParams = binding.progressView.layoutParams
      // The real fill starts as wide as the indicator; the flip-width listener later widens it to
      // the full bar.
      progressViewLayoutParams.width = binding.indicator.width
      binding.progressView.layoutParams = progressViewLayoutParams

      binding.fakeProgress.x = (binding.indicator.width / 2).toFloat()
      val fakeProgressLayoutParams = binding.fakeProgress.layoutParams
      val endScale = if (progress == 0) {
        1
      } else {
        (progress * ((width - binding.indicator.width).toFloat() / maxProgress)).toInt().coerceAtLeast(1)
      }
      fakeProgressLayoutParams.width = endScale
      binding.fakeProgress.layoutParams = fakeProgressLayoutParams
      binding.indicatorTail.x = (binding.indicator.width / 2).toFloat()
    }
  }
}

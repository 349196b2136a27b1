/*
 * Scrollable container for the token earner: a title, a max-token image, an info button that
 * toggles a pop-up through a listener, and a ProgressStatusView. setTokenAmount pushes the bracket
 * and earned count into the status bar and the pop-up message; onLayout fits the title once and,
 * once the max image has a width, makes the status bar redo both of its layout steps.
 */
package pch.apps.libraries.slotcommons.component.token_earner

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.core.content.ContextCompat

import pch.apps.libraries.slotcommons.R
import pch.apps.libraries.slotcommons.databinding.ComponentTokenEarnerLayoutBinding
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.utils.Utility

class TokenEarnerLayout(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs, 0) {
  /**
   * Implemented by the host to show or hide the pop-up; the info button calls it.
   */
  interface PopUpListener {
    fun show()
    fun dismiss()
  }

  val binding: ComponentTokenEarnerLayoutBinding
  var listener: PopUpListener? = null
  /**
   * Flag used to see if popup is being shown or not.
   */
  private var popUpShown = false

  private var titleAdjusted = false
  private var statusBarInitialized = false

  var infoEnabled = true
  var tokensEarned = DEFAULT_PROGRESS
  var maxTokens = DEFAULT_PROGRESS

  private val overlayFilter = PorterDuffColorFilter(
    ContextCompat.getColor(context, R.color.slots_component_token_earner_overlay),
    PorterDuff.Mode.SRC_ATOP
  )

  init {
    val inflater: LayoutInflater = LayoutInflater.from(context)
    binding = ComponentTokenEarnerLayoutBinding.inflate(inflater, this)

    binding.infoButton.setOnClickListener {
      // With no listener the flag stays false, so a listener set later starts with show.
      if (listener == null || !popUpShown) {
        listener?.show()
        popUpShown = listener != null
      } else {
        listener?.dismiss()
        popUpShown = false
      }
    }

    // let children draw outside the bounds
    clipChildren = false
    clipToPadding = false
  }

  fun setTokenAmount(maxTokenBracket: Int, earnedTokens: Int, price: String) {
    // Only the 10,000 and 100,000 brackets change the image; other values keep the current one.
    when (maxTokenBracket) {
      10000 -> binding.tokenMax.setImageResource(R.drawable.token_earner_amount_10k)
      100000 -> binding.tokenMax.setImageResource(R.drawable.token_earner_amount_100k)
    }

    // sets the price and token amount shown in the pop-up
    binding.popUpMessage.setMessage(price, StringUtils.formatNumber(maxTokenBracket))

    // decide if current tokens has reached the end or not
    binding.tokenMax.colorFilter = when (earnedTokens >= maxTokenBracket) {
      true -> overlayFilter
      false -> null
    }

    this.maxTokens = maxTokenBracket
    this.tokensEarned = earnedTokens
    // The maximum is set before setProgress so clamping and the complete check use the new
    // bracket.
    binding.statusBar.maxProgress = maxTokenBracket
    binding.statusBar.indicatorLaidOut = false
    binding.statusBar.requestLayout()
    binding.statusBar.setProgress(tokensEarned)
  }

  override fun onLayout(
      changed: Boolean,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)

    // the first scrollview pass
    if (width > 0 && !titleAdjusted) {
      titleAdjusted = true
      val statusBarPadding = resources.getDimensionPixelOffset(R.dimen.view_4dp)
      Utility.fitTextToWidth(binding.title, width - statusBarPadding)
    }

    // Runs once, the first time the max image has a width, resetting both status bar flags.
    if (binding.tokenMax.width > 0 && !statusBarInitialized) {
      statusBarInitialized = true
      binding.statusBar.labelLaidOut = false
      binding.statusBar.indicatorLaidOut = false
      binding.statusBar.requestLayout()
    }
  }

  companion object {
    const val DEFAULT_PROGRESS = 0
  }
}

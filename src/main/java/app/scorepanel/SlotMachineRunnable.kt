package app.scorepanel

import android.graphics.Color
import android.os.Handler
import android.widget.FrameLayout
import pch.apps.pchslots.R
import pch.apps.pchslots.ui.common.left_slider.GameInfoView
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity

/**
 * Shared runnable: [kind] selects the task, [first] and [second] carry its targets.
 */
class SlotMachineRunnable(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Runnable {

    /**
     * Kind 0 builds the game info panel and then runs the end callback. Any other kind resets the
     * banner countdown.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val aSlotMachine = first as SlotMachineCustomView
                val onEnd = second as Function0<*>
                val leftSwipeView = aSlotMachine.binding.leftSwipeView
                // The game info panel is created once, beside the slider handle.
                if (leftSwipeView.gameInfoView == null) {
                    val gameInfoView = GameInfoView(leftSwipeView.context)
                    // -1 is MATCH_PARENT for both width and height.
                    gameInfoView.layoutParams = FrameLayout.LayoutParams(-1, -1)
                    val sliderBinding = leftSwipeView.binding
                    // Left padding equals the handle (the slider's thumb) width so the content
                    // starts beside the handle. It is 0 if the handle has not been laid out yet.
                    gameInfoView.setPadding(
                        sliderBinding.sliderThumb.width,
                        gameInfoView.paddingTop,
                        gameInfoView.paddingRight,
                        gameInfoView.paddingBottom
                    )
                    leftSwipeView.gameInfoView = gameInfoView
                    sliderBinding.bottomPanel.addView(gameInfoView)
                    // The slider binds the panel's interactions on its first layout, which mostly
                    // comes before the panel is made, so it binds them now too (or at that layout).
                    leftSwipeView.bindInteractions()
                    // Round info is registered before the per-view animations. With no event
                    // listener nothing is registered.
                    leftSwipeView.eventListener?.addAnimation(leftSwipeView.gameInfoView!!.roundInfo)
                    for (animation in leftSwipeView.gameInfoView!!.animationViews) {
                        val listener = leftSwipeView.eventListener
                        if (listener != null) {
                            val soundPlayer = listener.soundPlayer
                            // The sound player is set before the animation is registered.
                            if (soundPlayer != null && animation != null) {
                                animation.setSoundPlayer(soundPlayer)
                            }
                        }
                        leftSwipeView.eventListener?.addAnimation(animation)
                    }
                }
                // Runs whether or not the panel was created on this run.
                onEnd.invoke()
            }
            else -> {
                val aActivity = first as AppNexusBannerViewActivity
                val aHandler = second as Handler
                aActivity.countDownText?.background =
                    (aActivity.resources.getDrawable(R.drawable.box_shape_ad_disable))

                aActivity.countDownText?.setTextColor(Color.parseColor("#a0a0a0"))

                aActivity.counterFinished = false
                // A null token removes every pending callback and message on this handler.
                aHandler.removeCallbacksAndMessages(null)
            }
        }
    }
}

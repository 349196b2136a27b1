/*
 * Routes two animation callbacks through one update listener, chosen by type. In the award path,
 * the fragment's isStarted and isReady flags make each fraction threshold act only once per
 * fragment. Past 0.47 the sprite is added and started. Past 0.75 the Lottie view is paused, and a
 * delayed resume is posted; the handler and the task are left in fragment fields.
 */
package animation.listeners

import android.animation.ValueAnimator
import android.os.Handler
import app.userdetails.MultiActionHandler
import com.airbnb.lottie.LottieAnimationView
import pch.apps.libraries.ui.common.ProgressRingView
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.pchslots.databinding.RewardedVideoPopupConfirmationBinding
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.common.MyLottieAnimationView
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import timber.log.Timber

class AnimatorUpdateDispatcher(val type: Int, val instance: Any, val value: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // type 0 tints a progress ring, any other type drives the rewarded video award animation
        when (type) {
            0 -> {
                val view = instance as ProgressRingView
                val ringType = value as String
                // The animator must produce Int values, as an int or argb evaluator does; any
                // other value type throws ClassCastException here.
                val intValue = animation.getAnimatedValue() as Int
                if (view.doubleRing) {
                    // A ringType that matches neither ring type leaves a double ring unchanged,
                    // and a single ring ignores ringType altogether.
                    if (ringType == view.internalRingType) {
                        view.setInternalStrokeColor(intValue)
                    } else if (ringType == view.externalRingType) {
                        view.setExternalStrokeColor(intValue)
                    }
                } else {
                    view.setRingStrokeColor(intValue)
                }
            }
            else -> {
                val fragment = instance as RewardedVideoTokenAwardFragment
                val animationView: LottieAnimationView = value as MyLottieAnimationView
                val fraction = animation.getAnimatedFraction()
                // This test comes first, so the frame that crosses 0.47 never also pauses, even
                // when it is already past 0.75; the pause waits for a later frame. The flag is set
                // before the null check, so a missing sprite still uses up this step.
                if (fraction > 0.47f && !fragment.isStarted) {
                    fragment.isStarted = true
                    val lorviDexSprite: LorviDexSprite? = fragment.lorviDex
                    if (lorviDexSprite != null) {
                        val binding: RewardedVideoPopupConfirmationBinding? = fragment.binding
                        // Binding must be set whenever the sprite exists, since the !! throws on a
                        // null binding.
                        binding!!.container.addView(fragment.lorviDex)
                        val totalDuration = 1722.0
                        // Worked numbers: delay is 0.2 × 1722 = 344.4, truncated to 344 ms, and
                        // duration is 1722 × 0.8 = 1377.6, truncated to 1377 ms.
                        val delay = (0.2 * totalDuration).toLong()
                        val duration = (totalDuration * 0.8).toLong()
                        lorviDexSprite.setOnFinishListener(MultiActionHandler(3, lorviDexSprite, fragment))
                        val animationController: TokenAwardedFragment.AnimationController? = fragment.animationController
                        if (animationController != null) {
                            animationController.updateProgress(100000, delay, duration)
                        }
                        try {
                            lorviDexSprite.start()
                        } catch (e: SpriteNotLoadedException) {
                            // The failure is logged under the sprite's name and a collection is
                            // requested. The sprite stays unstarted and isStarted stays true, so
                            // no retry follows.
                            Timber.tag(lorviDexSprite.spriteName).e(e)
                            System.gc()
                        }
                    }
                } else if (fraction > 0.75f && !fragment.isReady) {
                    fragment.isReady = true
                    animationView.pauseAnimation()
                    // Handler() binds to the looper of the thread running this update, so the
                    // resume runs on that same thread.
                    val handler = Handler()
                    fragment.handler = handler
                    // The task and its handler are stored on the fragment before posting, and the
                    // task runs 1500 ms later: the animation plays on to its end, where the
                    // fragment's end listener dismisses it.
                    val autoCloseTask = Runnable { animationView.resumeAnimation() }
                    fragment.autoCloseTask = autoCloseTask
                    handler.postDelayed(autoCloseTask, 1500)
                }
            }
        }
    }
}

/*
 * Runs one of three reel animation steps on a ReelContainerView, chosen by mode. Mode 1 posts
 * staggered mode 2 tasks through AnimateUtils.runDelayed, working outward from the middle reel,
 * then posts ReelStartTask mode 1. Mode 0 fades one reel out while fading its blur sprite in. Any
 * other mode updates one reel. What reelIndex means depends on mode.
 */
package dalleto

import android.animation.ObjectAnimator
import android.view.View

import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.pchslots.ui.slot_machine.reels.Reel
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView
import pch.apps.pchslots.ui.slot_machine.sprite.ReelBlurSprite

import timber.log.Timber

class ReelAnimationTask(val reelContainer: ReelContainerView, val reelIndex: Int, val mode: Int) : Runnable {

    override fun run() {
        val c: ReelContainerView = reelContainer
        when (mode) {

            0 -> {

                val reel: Reel = c.mReels[reelIndex]

                reel.reset()

                // Fades the reel out
                val animation: ObjectAnimator = ObjectAnimator.ofFloat(reel, View.ALPHA, 1f, 0f)

                // The blur starts fading in at 675 ms, 75 ms before this fade-out begins at 750
                // ms, so the two overlap.
                animation.startDelay = 750L

                animation.duration = 300L

                animation.start()

                val reelBlur = c.blurringReels

                // A missing blur sprite for this index only skips the blur; the reel fade-out
                // above still runs.
                if (reelBlur.size > reelIndex) {
                    val sprite = reelBlur[reelIndex] as ReelBlurSprite

                    // The blur fade-in animator is created once and reused
                    if (sprite.fadeInAnimator == null) {
                        // The value animator's start delay is set only when the fade-in animator
                        // is first created.
                        sprite.mValueAnimator?.startDelay = 675L

                        val fadeIn = ObjectAnimator.ofFloat(sprite, View.ALPHA, 0f, 1f)
                        fadeIn.duration = 450L
                        fadeIn.startDelay = 675L
                        sprite.fadeInAnimator = fadeIn
                    }

                    sprite.fadeInAnimator?.start()
                    sprite.mValueAnimator?.start()
                } else {
                    Timber.w("Real Blur Sprite missing. Something went wrong. Skipping start animation")
                }

            }

            1 -> {

                // In this mode reelIndex holds the number of reels
                val reelsCount = reelIndex

                // Zero or negative counts return before anything is scheduled, including the start
                // sound.
                if (reelsCount <= 0) return

                val isOdd: Boolean = reelsCount % 2 != 0

                // Only a single reel takes the else branch, and it is updated immediately.
                if (!isOdd || reelsCount != 1) {

                    // Reels start from the middle outwards, one step every 169 ms
                    val middleHoleIndex = reelsCount / 2
                    var step = 0
                    var leftSteps = 0
                    var leftIndex = 0

                    // For 5 reels (middle 2), reel 2 updates at 169 ms, reels 3 and 1 at 338 ms,
                    // and reels 4 and 0 at 507 ms. For 4 reels, reels 2 and 1 update at 169 ms and
                    // reels 3 and 0 at 338 ms.
                    while (middleHoleIndex + step < reelsCount) {
                        val remaining = middleHoleIndex - leftSteps
                        if (remaining <= 0) {
                            break
                        }
                        // With an odd count the middle reel starts alone in the first step
                        if (isOdd && step == 0) {
                            step++
                            AnimateUtils.runDelayed(
                                reelContainer, ReelAnimationTask(c, middleHoleIndex + step - 1, 2),
                                step * 169L
                            )
                            continue
                        }
                        step++
                        val delay = step * 169L

                        AnimateUtils.runDelayed(
                            reelContainer, ReelAnimationTask(c, middleHoleIndex + step - 1, 2),
                            delay
                        )

                        leftSteps++
                        leftIndex = remaining - 1

                        AnimateUtils.runDelayed(
                            reelContainer, ReelAnimationTask(c, leftIndex, 2),
                            delay
                        )
                    }

                    // Holds the last left index scheduled, which ends at 0 in both traced cases.
                    c.nextReelIndex = leftIndex
                } else {
                    AnimateUtils.runDelayed(
                        reelContainer, ReelAnimationTask(c, 0, 2),
                        0L
                    )
                }

                // The start sound task runs at 600 ms, after the last update of the 5-reel example
                // at 507 ms.
                AnimateUtils.runDelayed(
                    reelContainer, ReelStartTask(c, 1),
                    600L
                )

            }

            else -> {

                // Mode 2, used by the tasks posted above, hands the update of reel reelIndex to
                // ReelContainerView.
                ReelContainerView.updateReel(c, reelIndex)

            }
        }
    }
}

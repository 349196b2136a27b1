/*
 * Drives reel sounds and pay lines on the container by mode. Mode 0 loops the spinning sound, mode
 * 1 swaps it for the one-shot start sound, and other modes request the pay line animation.
 */
package dalleto

import pch.apps.pchslots.R
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView

class ReelStartTask(val reelContainer: ReelContainerView, val mode: Int) : Runnable {

    override fun run() {
        val c: ReelContainerView = reelContainer
        when (mode) {

            0 -> {

                if (!c.soundMuted) {
                    c.soundPlayer?.playLooping(R.raw.slots_spinning)
                }

            }

            1 -> {

                // The looping sound is stopped even when muted; only the new sound checks
                // soundMuted.
                c.soundPlayer?.stopSound(R.raw.slots_spinning)

                if (!c.soundMuted) {
                    c.soundPlayer?.playOnce(R.raw.slots_reel_spin_start)
                }

            }

            else -> {

                c.payLineManager?.getPayLinesAnimation()

            }
        }
    }
}

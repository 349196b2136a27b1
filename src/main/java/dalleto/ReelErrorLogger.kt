/*
 * Logs a Throwable from an RxJava 1 error callback through Timber. Mode 0 marks bitmap creation
 * errors, and any other mode marks reel layout completion errors.
 */
package dalleto

import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView

import rx.functions.Action1

import timber.log.Timber

class ReelErrorLogger(val reelContainer: ReelContainerView, val mode: Int) : Action1<Throwable> {

    override fun call(error: Throwable?) {
        when (mode) {

            0 -> {

                Timber.e(error, "Error creating bitmaps")

            }

            else -> {

                Timber.e(error, "Error while trying to emit reel layout completion")

            }
        }
    }
}

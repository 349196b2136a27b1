/*
 * Casts its argument to Throwable, debug-logs it as a Slot Tournament Start failure and returns
 * true.
 */
package pch.apps.pchslots.mvp.presenter.slot_machine

import timber.log.Timber

internal object LogSlotsTournamentStartError : (Any?) -> Boolean {

    override fun invoke(other: Any?): Boolean {
        Timber.d(other as Throwable, "error trying to log Slot Tournament Start")
        return true
    }
}

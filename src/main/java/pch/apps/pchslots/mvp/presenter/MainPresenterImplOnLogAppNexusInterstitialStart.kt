/*
 * Logs a failure to log an AppNexus interstitial start at debug level, then returns true.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplOnLogAppNexusInterstitialStart: (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        Timber.d(t, "error trying to log AppNexus Interstitial Start")
        return true
    }
}

/*
 * Logs, with its stack trace, an error raised while processing ad events.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplSubscribeToAdHelperEventsSubscription2 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.d(t, "There was an error while processing the ad events!")
    }
}

/*
 * Logs, with its stack trace, an error raised while processing a black mask event.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplSubscribeToAdHelperEventsBlackMask2 : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        Timber.d(t, "There was an error while processing the black mask event!")
    }
}

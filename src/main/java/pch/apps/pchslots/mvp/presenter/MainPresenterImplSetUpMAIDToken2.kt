/*
 * Logs an error from setting up the MAID token at debug level, with its stack trace.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplSetUpMAIDToken2 : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.d(error, "There was an error while setting up the MAID Token")
    }
}

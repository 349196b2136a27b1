/*
 * Writes an error log when fetching the blocked-user redirect URL fails.
 */
package pch.apps.pchslots.mvp.presenter.splash

import timber.log.Timber

object BlockedUrlErrorLogger : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        Timber.e("Error while retrieving the blocked user redirect URL")
    }

}

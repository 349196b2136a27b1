/*
 * Logs an error-level message when retrieving the blocked-user redirect URL fails, without the
 * throwable.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplShowBlockedUserExperience2 : (Throwable) -> Unit {
    override fun invoke(thrown: Throwable) {
        Timber.e("Error while retrieving the blocked user redirect URL")
    }
}

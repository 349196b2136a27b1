/*
 * Logs a failed upgrade-event send at debug level and returns true.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import timber.log.Timber

private object TrackErrorHandler : (Throwable) -> Boolean {
    override fun invoke(throwable: Throwable): Boolean {
        Timber.d(throwable, "Error While sending MR+ upgrade event")
        return true
    }
}

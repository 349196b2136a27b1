/*
 * Logs an error raised while logging a UI tap at debug level.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

object MainPresenterImplOnUITap2 : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.d(error, "error trying to log UITap")
    }
}

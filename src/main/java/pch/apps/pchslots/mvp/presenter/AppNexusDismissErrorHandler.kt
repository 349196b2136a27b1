/*
 * Error predicate that logs, at debug level, a failure to record the AppNexus ad-dismissed event,
 * then returns true.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

internal object AppNexusDismissErrorHandler : (Throwable) -> Boolean {
    override fun invoke(t: Throwable): Boolean {
        Timber.d(t, "Error logging AppNexus ad dismissed event")
        // swallow error
        return true
    }
}

/*
 * Declares the use case that logs the forbidden-user dialog being shown.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Completable

interface LogForbiddenUserDialogShown {
    fun logEvent(): Completable
}

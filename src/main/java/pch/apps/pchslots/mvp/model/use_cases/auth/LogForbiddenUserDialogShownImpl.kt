/*
 * Passes the forbidden-user dialog event straight to SessionLogService, with no extra data or
 * conditions.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService

class LogForbiddenUserDialogShownImpl(
    private val sessionLogService: SessionLogService
): LogForbiddenUserDialogShown {

    override fun logEvent(): Completable {
        return sessionLogService.OnForbiddenUserDialogShown()
    }

}

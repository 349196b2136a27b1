/*
 * Logs registration events through SessionLogService, but handles only the email-verify-shown
 * event, which it tags with the central business location.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.utils.ktx.toV2Single2

class RegistrationEventsUseCaseImpl(
    private val sessionLogService: SessionLogService,
    private val sessionService: SessionService
): RegistrationEventsUseCase, CBLUtil {

    override fun logRegistrationEvent(registrationEvent: String): Completable {
        // Only this exact event name is logged; every other name completes without logging
        // anything.
        return if (registrationEvent == "EmailVerify_Shown") {
            // The user type value itself is ignored. Logging starts only after it has been
            // emitted, and if that lookup fails, the returned Completable fails too.
            sessionService.getUserTypeCached().toV2Single2().flatMapCompletable {
                sessionLogService.onEmailVerifyShown(
                    locationType = getCentralBusinessLocation()
                )
            }
        } else {
            Completable.complete()
        }
    }

}

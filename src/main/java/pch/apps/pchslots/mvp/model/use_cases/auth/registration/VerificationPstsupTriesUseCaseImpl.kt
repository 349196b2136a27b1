package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import rx.Observable

class VerificationPstsupTriesUseCaseImpl(
    private val appDataService: AppDataService,
    private val registrationService: RegistrationService
) : VerificationPstsupTriesUseCase {

    /**
     * Emits true once the email verification counter reaches the PSTSUP limit. For example, limit
     * 3 and counter 3 gives true. A null config, limit or counter throws.
     */
    override fun hasReachedNumberOfTries(): Observable<Boolean> {
        return appDataService.getAppLoadManager(false, false)
            .map { it.getV26Config()!!._general.getPSTSUPLimit() }
            .flatMap { pstsupLimit ->
                registrationService.getEmailVerificationCounter()
                    .map { counter -> counter!! >= pstsupLimit!! }
            }
    }
}

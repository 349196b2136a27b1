/*
 * Starts email verification. It loads the app load manager, takes the validate-email URL from its
 * config, and passes that URL with the caller's code to the registration service, whose Boolean
 * becomes the result.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import rx.Observable

class InitVerifyEmailUseCaseImpl(private val appDataService: AppDataService, private val registrationService: RegistrationService) : InitVerifyEmailUseCase {

    /**
     * flatMap sends one verification request for each app load manager the source emits.
     */
    override fun initVerifyEmail(refCode: String): Observable<Boolean> {
        return appDataService.getAppLoadManager(false, false)
                .map { appLoadManager: AppLoadManager -> getValidateEmailUrl(appLoadManager) }
                .flatMap { url: String -> initEmailVerify(registrationService, refCode, url) }
    }


    private fun getValidateEmailUrl(appLoadManager: AppLoadManager): String {
        // If v26Config is null, !! throws inside map, and RxJava delivers that as an error on the
        // returned stream.
        return appLoadManager.v26Config!!._general.validateEmailUrl
    }

    private fun initEmailVerify(regService: RegistrationService, eId: String, url: String): Observable<Boolean> {
        return regService.initEmailVerify(eId, url)
    }

}

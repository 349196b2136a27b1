/*
 * Supplies a default method that turns a RegistrationResult into a ValidationResult, and the error
 * handler service does the actual checking. It waits for the cached app load data. It then either
 * checks the member detail validation responses against configured error messages or converts the
 * returned validation error.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationResult

import rx.Observable

interface ValidateResponse {

    /**
     * validateAddress and validateEmail default to false and are used only on the
     * response-checking path.
     */
    fun validateResponse(
        registrationResult: RegistrationResult,
        appDataService: AppDataService,
        userRegistrationErrorHandlerService: UserRegistrationErrorHandlerService,
        validateAddress: Boolean = false,
        validateEmail: Boolean = false
    ): Observable<ValidationResult> {
        // One validation runs for each emission of the cached app load manager.
        return appDataService.getAppLoadManagerCached()
                .flatMap { appLoadManager ->
                    if (registrationResult.validationError == null)
                        // With no validationError, memberDetailResponse must be present or !!
                        // throws. A null anywhere in the config chain falls back to an empty
                        // message map.
                        userRegistrationErrorHandlerService
                                .validateResponse(
                                        validationResponses = registrationResult.memberDetailResponse!!.validationResponses,
                                        errorMessages = appLoadManager.gameData?.get_appData()?.get_v26_Config()?.registrationErrorMessages
                                                ?: mutableMapOf(),
                                        validateAddress = validateAddress,
                                        validateEmail = validateEmail
                                )
                    else {
                        // This path ignores the configured messages and both flags.
                        userRegistrationErrorHandlerService.validateError(
                                validationError = registrationResult.validationError
                        )
                    }
                }
    }

}

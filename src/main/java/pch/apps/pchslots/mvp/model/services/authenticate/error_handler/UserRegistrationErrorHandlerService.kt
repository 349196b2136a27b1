/*
 * Declares how registration validation responses, or a single validation error, are turned into an
 * Observable of ValidationResult. The error messages map is keyed by Int codes.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.ValidationResult
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26.RegistrationError
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationResponses
import rx.Observable

interface UserRegistrationErrorHandlerService {
    /**
     * Both flags default to false, so ordinary callers pass only the responses and error messages.
     */
    fun validateResponse(
            validationResponses: ValidationResponses,
            errorMessages: Map<Int, RegistrationError>,
            validateAddress: Boolean = false,
            validateEmail: Boolean = false
    ): Observable<ValidationResult>

    /**
     * Takes one ValidationError and, unlike validateResponse, no message map or flags.
     */
    fun validateError(validationError: ValidationError): Observable<ValidationResult>
}

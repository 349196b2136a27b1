package pch.apps.pchslots.persistence.dao.authenticate

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import kotlin.text.Charsets
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import retrofit2.Response

/**
 * Interface containing commonly used methods by all the DAOs that can have errors
 */
interface ParseError {

    /**
     * Method used for parsing the response error as a ValidationError
     *
     * @param response - The response object
     * @param gson - Object used to parse the json of the error body, needs to be injected from calling class
     * @param appPref - Used to track errors, needs to be injected from calling class
     * @param errorMessage - The message tracked when parsing fails
     * @return A Validation Error that represents the format of the error body
     */
    fun parseValidationError(response: Response<*>,
                             gson: Gson,
                             appPref: AppPref,
                             errorMessage: String): ValidationError {
        try {
            // bytes() consumes the error body, so it can be read only once per response; a missing
            // body is read as zero bytes here.
            val error = response.errorBody()?.bytes() ?: ByteArray(0)

            val validationError = gson.fromJson(String(
                error,
                Charsets.UTF_8),
                ValidationError::class.java)

            // Only a 400 whose body code is "1220" becomes RxInvalidUser; any other parsed error
            // body is returned to the caller unchanged.
            if (response.code() == 400 && validationError.code == "1220") {
                //User blocked because of a forbidden Sub Code(Adobe, etc)
                throw RxInvalidUser("User blocked because of a forbidden Sub Code(Adobe, etc)",
                    validationError.redirectURL, validationError.redirectCopy)
            }

            return validationError;

        } catch (ex: Exception) {
            // Any failure while reading or parsing the body is tracked under errorMessage before
            // rethrowing.
            ServiceUtils.trackError(appPref, errorMessage, ex)

            // Callers get one unchecked exception type, with the original failure kept as its
            // cause.
            throw RuntimeExecutionException(ex)
        }
    }
}

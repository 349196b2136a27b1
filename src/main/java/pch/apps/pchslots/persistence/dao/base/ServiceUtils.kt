package pch.apps.pchslots.persistence.dao.base

import com.google.gson.Gson
import pch.apps.pchslots.persistence.dao.authenticate.model.ASAuthToken
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import retrofit2.Response
import timber.log.Timber

/**
 * Helpers the DAOs share for failed responses and for logging errors.
 */
object ServiceUtils {

    /**
     * Logs at error level, so the Crashlytics tree records the throwable. The message is not used
     * as a format string.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logError(appPref: AppPref, message: String, e: Throwable?) {
        Timber.e(e, message)
    }

    fun logException(appPref: AppPref, message: String, e: Throwable?) = logError(appPref, message, e)

    fun trackError(appPref: AppPref, message: String, e: Throwable?) = logError(appPref, message, e)

    fun handleServiceError(appPref: AppPref, message: String, e: Throwable?) = logError(appPref, message, e)

    /**
     * The server's error body as text, "" when there is none. The body can be read only once.
     */
    fun getErrorBody(response: Response<*>): String = response.errorBody()?.string() ?: ""

    /**
     * The error body as it came, for callers that parse it as JSON.
     */
    fun getResponseError(response: Response<*>): String = getErrorBody(response)

    /**
     * Status code and error body in one line, for exception messages and logs, such as
     * "HTTP 500: {...}".
     */
    fun parseErrorMessage(response: Response<*>): String = "HTTP ${response.code()}: ${getErrorBody(response)}"

    fun getErrorMessage(response: Response<*>): String = parseErrorMessage(response)

    fun describeResponse(response: Response<*>): String = parseErrorMessage(response)

    /**
     * Stores the App Services token that the sweep calls send as a header; null clears it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun saveAppSweepHeaderToken(appPref: AppPref, token: ASAuthToken?, gson: Gson) {
        appPref.saveASAuthToken(token)
    }
}

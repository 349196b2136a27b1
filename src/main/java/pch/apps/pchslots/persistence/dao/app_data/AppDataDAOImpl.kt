/*
 * Reads and writes app data through preferences and the game API, and turns server replies into
 * model objects with Gson. Network methods build header maps and pick a tagged or plain API call
 * depending on the save-server-responses preference. They then map the response lazily inside an
 * RxJava source. Both the stored and the network app-load paths end in parseAppLoadResult, and a
 * non-200 app-load reply becomes RxErrorWithAppLoadRequest.
 */
package pch.apps.pchslots.persistence.dao.app_data

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import okhttp3.ResponseBody
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWithAppLoadRequest
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.config_launcher.model.Server
import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.dao.app_data.model.FullRegFormVersion
import pch.apps.pchslots.persistence.dao.app_data.model.ValidateAppId
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.AppLoadResult
import pch.apps.pchslots.persistence.dao.base.BaseMidTierDAO
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.Response
import timber.log.Timber
import java.util.concurrent.Callable
import kotlin.text.Charsets.UTF_8

internal open class AppDataDAOImpl(
    private val mGson: Gson,
    private val gameAPI: GameAPI,
    mAppPref: AppPref
) : BaseMidTierDAO(mAppPref), AppDataDAO {

    override fun saveSubCodes(subCodes: List<String>): CompletableFromAction = CompletableFromAction(
        Action {
            // The list is stored as one JSON string, which getForbiddenSubCodes reads back with
            // the matching type token.
            appPref.setForbiddenSubCodes(mGson.toJson(subCodes))
        })

    override fun getForbiddenSubCodes(): Single<List<String>> = Single.fromCallable {
        // A null parse result, which Gson gives for null or empty input, becomes an empty list.
        // Malformed JSON still errors the Single.
        mGson.fromJson<List<String>>(appPref.getForbiddenSubCodes(), ForbiddenSubCodesTypeToken().type) ?: emptyList()
    }

    override fun getValidateAppId(appId: String): SingleFlatMap<Response<ResponseBody>, ValidateAppId> {

        val authHeaders = HashMap<String, String>()
            .apply {
                put("AppId", appId)
            }

        // When saving server responses is on, the call carries an extra "APP_ID" argument;
        // otherwise the plain overload is used.
        val call = when (appPref.getSaveServerResponses()) {
            true -> gameAPI.postValidateAppID(authHeaders, "APP_ID")
            else -> gameAPI.postValidateAppID(authHeaders)
        }

        return SingleFlatMap(call, Function { response: Response<ResponseBody> ->
            SingleFromCallable(
                Callable {
                    // No status code is checked here. With no body, string() is skipped and null
                    // is passed to Gson.
                    mGson.fromJson(response.body()?.string(), ValidateAppId::class.java)
                })
        })
    }


    /**
     * Throws NullPointerException if no build version is stored.
     */
    override fun getBuildVersion(): String = appPref.getAppBuildVersion()!!

    override fun getFullRegFormVersion(): FullRegFormVersion {
        appPref.getAdminLoadFullRegForm()
        Server.PROD.value
        val version = FullRegFormVersion()
        "OPTINS,DOB".trim().uppercase().split(",").forEach {
            when (it.trim()) {
                "DOB" -> version.dob = true
                "OPTINS" -> version.optIns = true
            }
        }
        return version
    }


    override fun getSavedAppData(): SingleFromCallable<AppLoadResult> = SingleFromCallable(
        Callable {
            val appLoadJson = appPref.appDataJson()
            val appLoadResult = parseAppLoadResult(appLoadJson)
            appLoadResult
        })

    override fun getAppLoad(userCredentials: UserCredentials): SingleMap<Response<ResponseBody>, AppLoadResult> {

        val authHeaders = HashMap<String, String>()
            .apply {
                put("Emh", userCredentials.email)
                put("Gmt", userCredentials.gmt)
                addPlatformHeaders(this)
            }

        val call = when (appPref.getSaveServerResponses()) {
            true -> gameAPI.postLoad(authHeaders, "APP_LOAD")
            else -> gameAPI.postLoad(authHeaders)
        }

        // The mapping runs only when the Single is subscribed, and email and gmt are passed along
        // only for error logging.
        return SingleMap(call, Function { response: Response<ResponseBody> ->
            parseAppLoadResponse(this, response, userCredentials.email, userCredentials.gmt)
        })

    }


    /**
     * Shared by getSavedAppData and parseAppLoadResponse, so a change here affects both stored and
     * network data. Any parse error is logged and rethrown as RxErrorWhileProcessingAppData.
     */
    fun parseAppLoadResult(response: String): AppLoadResult {
        return try {
            val appLoadParse = System.currentTimeMillis()
            val resp = mGson.fromJson(response, AppLoadResult::class.java)
            val time = System.currentTimeMillis() - appLoadParse
            // The time is whole seconds by integer division, so a 1500 ms parse logs 1s and
            // anything under 1000 ms logs 0s.
            Timber.tag("AppLoadManager").d("appLoadManager parsed(json), time: ${time/1000}s")
            resp
        } catch (e: Exception) {

            val errorMsg = "${Tags.classTag}: Error parsing processAppLoad response to ${Tags.responseTag}"

            ServiceUtils.logError(appPref, errorMsg, e)

            throw RxErrorWhileProcessingAppData(e)
        }
    }

    override fun getPlatform(): String = "Android"

    /**
     * The version is written when the Completable is subscribed, not when this method is called.
     */
    override fun updateAppDataVersion(appVersion: String?): CompletableFromAction = CompletableFromAction(
        Action { appPref.setPrevFunctionalAppDataVersion(appVersion) })


    object Tags {
        const val classTag = "AppDataDAOImpl"
        const val responseTag = "AppLoadResult"
    }


    companion object {

        /**
         * This static helper takes the instance explicitly to reach its preferences and parser.
         * Every path ends in a return or a throw: success returns the parsed result, and all other
         * cases throw.
         */
        private fun parseAppLoadResponse(impl: AppDataDAOImpl, response: Response<ResponseBody>?, email: String, gmt: String): AppLoadResult {
            val appPref = impl.appPref

            // Only a 200 reply is parsed. A null response or any other status falls through to the
            // error path below.
            if (response != null && response.code() == 200) try {

                val jsonString = response.body()!!.bytes().toString(UTF_8)

                return impl.parseAppLoadResult(jsonString)

            } catch (e: Exception) {
                val errorMsg =
                    "${Tags.classTag}: Error parsing processAppLoad response to ${Tags.responseTag}"

                ServiceUtils.logError(appPref, errorMsg, e)

                throw RxErrorWhileProcessingAppData(e)
            }

            var errorCause = ""
            try {
                // With a null response or a null error body, the !! throws, the failure is logged,
                // and errorCause stays empty.
                errorCause = response!!.errorBody()!!.bytes().toString(UTF_8)
                Timber.e(errorCause)
                Timber.e("\nEmail: $email \nGmt: $gmt \nServer: ${Constants.Urls.midtierUrl}")
            } catch (e: Exception){
                ServiceUtils.logError(appPref, "${Tags.classTag}: Error parseAppDataJson", e)
            } finally {
                // Because the throw sits in finally, RxErrorWithAppLoadRequest is thrown whether
                // reading the error body succeeded or not. It carries either the body text or an
                // empty string.
                throw RxErrorWithAppLoadRequest(errorCause)
            }
        }

    }
}

package pch.apps.pchslots.persistence.dao.user_agent

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust
import pch.apps.pchslots.persistence.api.user_agent.DeviceAnalyzerAPI
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.base.exception.RxParseException
import pch.apps.pchslots.persistence.dao.base.exception.RxRequestFailedException
import pch.apps.pchslots.persistence.dao.user_agent.model.UserAgent
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * Responsible for manufacturing requests to be sent to the API then parsing it back.
 */
class UserAgentDAOImpl constructor(
        val deviceAnalyzerAPI: DeviceAnalyzerAPI,
        val gson: Gson,
        val preferences: AppPref):UserAgentDAO {

    object Tags {
        val daoTag: String = UserAgentDAOImpl::class.java.simpleName
        val modelTag: String = UserAgent::class.java.simpleName
    }

    /**
     *  Compare new internal user agent id to previous user agent id
     *  If there is a change, cache the new user agent id
     *
     *  @return True if there was a change cached, false if no change
     */
    override fun cacheInternalUserAgent(internalUserAgent: String): SingleJust<Boolean> {

        // Runs eagerly. The preference is updated even if the returned Single is never subscribed.
        val response = if(preferences.getUserAgent() != internalUserAgent){
            preferences.setUserAgent(internalUserAgent)
            true
        } else{
            false
        }

        return SingleJust(response)
    }

    /**
     * This method stores received userAgent data in place of the cached one
     * @param forceCache Forces a refresh of the data even if it is already cached
     * @return Boolean True if the received data was cached, false if cached data already exists
     * @throws RxParseException Thrown when the parsing of the received data does not match the expected model
     * @throws RxRequestFailedException Thrown when the API did not return a 200 return code
     */
    override fun cacheUserAgentData(forceCache: Boolean): Single<Boolean> {

        // Make a quick decision here to throw back false if the user agent data is already cached
        if(preferences.getUserAgentData().isNotEmpty() && forceCache==false){
            // Skips the network call entirely. Only forceCache bypasses an existing cache.
            return Single.just(false)
        }

        return deviceAnalyzerAPI.getDetails()
            .map { response ->

                // Early exit if the request is not successful (non-200 response code)
                if (response.code() != 200) {
                    // A throw inside map ends the Single with onError instead of emitting a value.
                    throw RxRequestFailedException(ServiceUtils.getResponseError(response))
                }

                try {
                    // A null body fails the !! check here and is reported as RxParseException, the
                    // same as malformed JSON.
                    return@map gson.fromJson(String(response.body()!!.bytes()), UserAgent::class.java)
                } catch (e: Exception) {
                    ServiceUtils.logError(preferences, "${Tags.daoTag}: Error parsing response to ${Tags.modelTag}", e)
                    throw RxParseException(e)
                }
            }
            .map { userAgent ->

                val apkVersion = JsonObject().apply {
                    // Stored as a string so getUserAgentID can read it back with asString, e.g. 42
                    // becomes "42".
                    addProperty("UserAgentId", userAgent.userAgentId.toString())
                    addProperty("DeviceType", userAgent.deviceType)

                }
                // Only UserAgentId and DeviceType are persisted. The other parsed fields are
                // dropped.
                val deviceType = gson.toJson(apkVersion)

                preferences.setUserAgentData(deviceType)
                return@map true
            }
    }

    override fun getUserAgentID(): SingleFromCallable<String> = SingleFromCallable {
        // Runs on each subscription and reads the "UserAgentId" key written by cacheUserAgentData.
        // Any parse or lookup failure reaches the subscriber as an error.
        gson.fromJson(preferences.getUserAgentData(), JsonObject::class.java).get("UserAgentId").asString
    }
}

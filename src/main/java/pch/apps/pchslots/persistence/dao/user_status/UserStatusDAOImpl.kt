/*
 * Implements the user status DAO by storing unified IDs as Gson JSON and the returned-tracked
 * timestamp in app preferences, and by turning the API's raw user status response into a
 * UserStatus. Each preference operation is wrapped in a Completable or Single, so storage is
 * touched only on subscription. Parse failures and non-200 responses reach subscribers as errors
 * on the returned Single.
 */
package pch.apps.pchslots.persistence.dao.user_status

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import pch.apps.pchslots.persistence.api.user_status.UserStatusAPI
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import pch.apps.pchslots.persistence.dao.user_status.model.UserStatus
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import retrofit2.Response

class UserStatusDAOImpl(
    val userStatusAPI: UserStatusAPI,
    val appPref: AppPref,
    val gson: Gson
) : UserStatusDAO {
    override fun setUnifiedIDs(data: UnifiedIDs?) =
        Completable.fromCallable {
            // The whole object, nested UnifiedID entries included, is written as one JSON string
            // under a single preference.
            val json = gson.toJson(data)
            appPref.setUnifiedIDs(json)
        }

    // Reads the stored JSON and falls back to an empty instance when nothing is saved
    override fun getUnifiedIDs() =
        Single.fromCallable {
            val json = appPref.getUnifiedIDs()
            if (json.isNullOrEmpty()) {
                UnifiedIDs()
            } else {
                gson.fromJson(json, UnifiedIDs::class.java)
            }
        }

    /**
     * The timestamp is stored as given, in milliseconds.
     */
    override fun setLastReturnedTrackedDate(dateTimeMS: Long) =
        Completable.fromAction { appPref.setUserReturnedTrackedDate(dateTimeMS) }

    override fun getLastReturnedTrackedDate() =
        Single.fromCallable { appPref.getUserReturnedTrackedDate() }

    override fun getUserActivity() =
        userStatusAPI.getUserStatus().map { response: Response<ResponseBody> ->
            if (response.code() == 200) {
                try {
                    // A missing body becomes an empty string, for which Gson returns null, so it
                    // ends at the throw on the next line.
                    val json = response.body()?.bytes()?.let { String(it) } ?: ""
                    gson.fromJson(json, UserStatus::class.java)
                        ?: throw IllegalStateException("UserStatus: empty getUserStatus response body")
                } catch (ex: Exception) {
                    // The empty-body IllegalStateException is also caught here, so it is logged
                    // and wrapped like a parse error.
                    ServiceUtils.logError(appPref, "UserStatus: Error parsing getUserStatus to UserStatus", ex)
                    throw RuntimeExecutionException(ex)
                }
            } else {
                // Thrown outside the try, so a failed status code is not logged through
                // ServiceUtils.
                throw java.lang.RuntimeException("Server request failed. method: UserStatusAPI.getUserStatus()")
            }
        }
}

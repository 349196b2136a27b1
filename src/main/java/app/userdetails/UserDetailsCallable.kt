/*
 * Wraps preference reads in a Callable whose branch is chosen by kind. Kinds 0 to 6 each return
 * one stored value. Kind 4 combines source and sub-source into a UserSource, and kind 5 turns a
 * missing installation date into an empty string. Any higher kind parses the stored attribution
 * JSON with Gson and logs both the raw and the parsed value.
 */
package app.userdetails

import java.util.concurrent.Callable
import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl
import pch.apps.pchslots.persistence.dao.user_details.model.UserSource
import timber.log.Timber

class UserDetailsCallable(
    val dao: UserDetailsDAOImpl,
    val kind: Int
) : Callable<Any?> {

    override fun call() =
        when(kind){
            0 -> dao.preferences.isInstallInformationReady()
            1 -> dao.preferences.getTrackingToken()
            2 -> dao.preferences.getSellUserDataFlag()
            3 -> dao.preferences.getUserLevel()
            4 -> UserSource(dao.preferences.getUserSource(), dao.preferences.getUserSubSource())
            5 -> dao.preferences.getInstallationDate() ?: ""
            6 -> dao.preferences.isInstallEventSent()
            else -> {
                val response = dao.preferences.getUserAttributionResult()
                Timber.d("getUserAttributionResult() result: " + response)
                // A null stored string makes Gson return null, so this kind can return null.
                val result = dao.gson.fromJson(response, UserAttributionResult::class.java)
                Timber.d("getUserAttributionResult() userAttributionResult: $result")
                result
            }
        }

}

/*
 * Performs a read-modify-write on the stored JSON user-type map: it parses the preference, sets
 * the entry for one user ID, and saves the whole map back.
 */
package auth.persistence

import io.reactivex.functions.Action
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.UserTypeMapToken

/**
 * Adds or replaces the user type entry for [userId] in the stored JSON map.
 */
class UserTypePermissionsStoreAction(
    private val dao: AuthenticateDAOImpl,
    private val userId: String,
    private val userType: Int,
    private val timestamp: Long
) : Action {

    @Throws(Exception::class)
    override fun run() {
        var jsonStr: String? = dao.appPref.userTypePermissions

        var userTypeMap: MutableMap<String, AuthenticateDAOImpl.UserTypeData?>? = null
        if (jsonStr != null) {
            userTypeMap = dao.gson.fromJson(jsonStr, UserTypeMapToken().type)
        }

        // A missing preference or a null parse result falls back to an empty map, so the first
        // save creates the JSON.
        if (userTypeMap == null) {
            userTypeMap = HashMap()
        }

        // An existing entry for the same user ID is overwritten.
        userTypeMap[userId] = AuthenticateDAOImpl.UserTypeData(userType, timestamp)

        jsonStr = dao.gson.toJson(userTypeMap)
        dao.appPref.saveUserTypePermissions(jsonStr)
    }
}

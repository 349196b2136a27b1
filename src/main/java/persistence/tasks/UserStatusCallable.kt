/*
 * Reads one user status value from the DAO's preferences when called. Type 0 gives the stored
 * unified IDs decoded from JSON, and any other type gives the init token.
 */
package persistence.tasks

import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAOImpl
import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import java.util.concurrent.Callable

class UserStatusCallable(val dao: UserStatusDAOImpl, val type: Int) : Callable<Any?> {
    override fun call(): Any? {
        return when (type) {
            0 -> {
                val unifiedIDsUnencrypted = dao.appPref.unifiedIDs
                // falls back to an empty instance when nothing is stored
                val unifiedIDs = if (unifiedIDsUnencrypted != null) {
                    // Malformed JSON makes Gson throw, and the exception leaves call() to whoever
                    // runs this Callable.
                    dao.gson.fromJson<UnifiedIDs>(unifiedIDsUnencrypted, UnifiedIDs::class.java)
                } else {
                    UnifiedIDs()
                }
                unifiedIDs
            }
            else -> {
                val initToken = dao.appPref.getInitToken()
                initToken
            }
        }
    }
}

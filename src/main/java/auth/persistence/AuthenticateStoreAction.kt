/*
 * Writes one string preference when run executes, with the integer type choosing the field.
 */
package auth.persistence

import io.reactivex.functions.Action
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl

/**
 * Stores a string value in the preferences; [type] selects which one.
 */
class AuthenticateStoreAction(
    private val dao: AuthenticateDAOImpl,
    private val value: String,
    private val type: Int
) : Action {

    @Throws(Exception::class)
    override fun run() {
        // Types 0 to 2 each pick a setter, and any other value, such as 3 or -1, writes the stored
        // email.
        when (type) {
            0 -> dao.appPref.setTempEmail(value)
            1 -> dao.appPref.setIdentifier(value)
            2 -> dao.appPref.userId = value
            else -> dao.appPref.setStoredEmail(value)
        }
    }
}

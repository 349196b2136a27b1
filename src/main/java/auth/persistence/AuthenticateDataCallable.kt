/*
 * Defers reading one stored authentication value until call runs, so the read happens on whichever
 * thread executes this Callable; the integer type picks the value.
 */
package auth.persistence

import java.util.concurrent.Callable
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl
import pch.apps.pchslots.persistence.dao.authenticate.UserDataProvider
import timber.log.Timber

/**
 * Reads a stored authentication value; [type] selects which one.
 */
class AuthenticateDataCallable(
    private val dao: AuthenticateDAOImpl,
    private val type: Int
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        // Type 6 returns a UserDataProvider wrapping the DAO, and type 7 only logs and yields
        // Unit. Any unmatched type, such as 9 or -1, returns the stored email.
        return when (type) {
            0 -> dao.appPref.tempEmail
            1 -> dao.appPref.userId
            2 -> dao.appPref.sessionToken
            3 -> dao.appPref.firstEverRegDate
            4 -> dao.appPref.getSessionExpiry()
            5 -> dao.appPref.getCachedPassword()
            6 -> UserDataProvider(dao)
            7 -> {
                Timber.e("IABUSPrivacyString: %s", dao.appPref.iabUsPrivacyString)
                Unit
            }
            else -> dao.appPref.storedEmail
        }
    }
}

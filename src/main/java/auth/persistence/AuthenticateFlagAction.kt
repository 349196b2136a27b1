package auth.persistence

import io.reactivex.functions.Action
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAOImpl

/**
 * Stores a boolean flag in the preferences; [type] selects which one.
 */
class AuthenticateFlagAction(
    private val dao: AuthenticateDAOImpl,
    private val value: Boolean,
    private val type: Int
) : Action {

    @Throws(Exception::class)
    override fun run() {
        // Only 0 sets the auto sign-in flag; every other type, including unknown ones, sets the
        // session flag.
        when (type) {
            0 -> dao.appPref.isAutoSignInFlag = value
            else -> dao.appPref.isSessionFlag = value
        }
    }
}

/*
 * Rx Action that writes value to the preference chosen by kind. The two-argument constructor fixes
 * kind 4, which stores the tracking token only when value is non-null.
 */
package app.userdetails

import io.reactivex.functions.Action
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl

class UserDetailsUpdateAction(val dao: UserDetailsDAOImpl,
                              val value: String?,
                              val kind: Int
) : Action {

    constructor(value: String?, dao: UserDetailsDAOImpl)
            : this(dao, value, 4)

    override fun run() {
        when(kind){
            0 -> dao.preferences.setUserDetailsValue(value)
            // Kinds 1 and 3 assert that value is non-null and throw on null.
            1 -> dao.preferences.setInstallationDate(value!!)
            2 -> dao.preferences.setSellUserDataFlag(value)
            3 -> dao.preferences.setUserLevel(value!!)
            else -> value?.let{dao.preferences.setTrackingToken(value)}
        }
    }
}

/*
 * Rx Action for a deferred preference write: kind 0 marks the install event as sent, and any other
 * kind clears the stored attribution result.
 */
package app.userdetails

import io.reactivex.functions.Action
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl

class InstallEventAction(val dao: UserDetailsDAOImpl,
                         val kind: Int
) : Action {

    override fun run() {
        when(kind){
            0 -> dao.preferences.installEventSent()
            else -> dao.preferences.setUserAttributionResult(null)
        }
    }
}

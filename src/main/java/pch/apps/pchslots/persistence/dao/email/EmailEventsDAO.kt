/*
 * Declares email event operations as lazy Rx sources. One sends a named event to the server, and
 * the other two set and read a per-user install event flag.
 */
package pch.apps.pchslots.persistence.dao.email

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

interface EmailEventsDAO {

    fun sendEvent(eventName: String) : CompletableFromSingle<Unit>
    fun setInstallEventFlag(userCredentials: UserCredentials) : CompletableFromAction
    fun getInstallEventFlag(userCredentials: UserCredentials) : SingleFromCallable<Boolean>
}

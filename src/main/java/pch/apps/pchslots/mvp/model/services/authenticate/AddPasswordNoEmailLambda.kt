/*
 * Adds a password for a user by first reading the stored tracking token, then handing it with the
 * given credentials to AddPasswordNoEmailTokenLambda, wrapped in AuthSessionDispatcher, and
 * returning the update response to RxJava 1 callers.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse
import pch.apps.pchslots.utils.ktx.toV1Single
import rx.Single

internal class AddPasswordNoEmailLambda(private val sessionService: SessionServiceImpl,
                                        private val password: String,
                                        private val secondPassword: String)
    : (UserCredentials) -> Single<out UserSessionResponse> {

    override fun invoke(credentials: UserCredentials): Single<out UserSessionResponse> {
        // The token source and the flatMap step use RxJava 2 types, so toV1Single converts the
        // result to the rx.Single this method returns.
        return sessionService.userDetailsDAO.trackingToken.flatMap(
            AuthSessionDispatcher(2, AddPasswordNoEmailTokenLambda(sessionService, credentials, password, secondPassword))
        ).toV1Single()
    }
}

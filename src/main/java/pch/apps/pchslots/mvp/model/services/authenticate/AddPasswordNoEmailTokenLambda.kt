/*
 * Sends the user update request once a tracking token is known. Each call passes the token, the
 * captured credentials and both password strings to the authenticate DAO's updateUser and returns
 * its response source unchanged.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.SingleSource
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse

internal class AddPasswordNoEmailTokenLambda(private val sessionService: SessionServiceImpl,
                                             private val userCredentials: UserCredentials,
                                             private val password: String,
                                             private val secondPassword: String)
    : (String) -> SingleSource<out UserSessionResponse> {

    override fun invoke(trackingToken: String): SingleSource<out UserSessionResponse> {
        // The arguments are positional Strings, so swapping gmt, email or the two passwords would
        // still compile but would send the wrong fields.
        return sessionService.mAuthenticateDAO.updateUser(userCredentials.gmt,
                                  userCredentials.email,
                                  password,
                                  secondPassword,
                                  trackingToken)
    }
}

/*
 * Calls setPasswordNoEmail with the stored gmt, access code, both passwords and the incoming
 * String, maps the response to a String and reports errors to the service.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.SingleSource

internal class RegisterWithPasswordNoEmail(
    private val service: SessionServiceImpl,
    private val gmt: String,
    private val accessCode: String,
    private val password: String,
    private val password2: String
) : (String) -> SingleSource<out String> {
    override fun invoke(it: String) = service.mAuthenticateDAO.setPasswordNoEmail(gmt, accessCode, password, password2, it)
        .map(ProcessUserSessionResponse(service))
        .doOnError(ProcessUserSessionError(service))
}

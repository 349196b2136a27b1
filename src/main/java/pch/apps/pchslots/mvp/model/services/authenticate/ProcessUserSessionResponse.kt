/*
 * Delegates a session response to the service, which turns it into the String that the map step
 * emits.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse

internal class ProcessUserSessionResponse(
    private val service: SessionServiceImpl
) : (UserSessionResponse) -> String {
    override fun invoke(userSessionResponse: UserSessionResponse) = service.processUserSessionResponse(userSessionResponse)
}

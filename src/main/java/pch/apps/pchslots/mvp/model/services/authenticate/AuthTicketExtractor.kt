/*
 * Pulls the auth ticket out of a session response; a null authTicket makes the !! throw a
 * NullPointerException.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.persistence.dao.authenticate.model.UserSessionResponse

internal object AuthTicketExtractor : (UserSessionResponse) -> String {
    override fun invoke(response: UserSessionResponse) : String {
        return response.authTicket!!
    }
}

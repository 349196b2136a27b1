/*
 * True only when the auth-ticket flag is set and the permission is not GUEST, so (true, GUEST)
 * gives false.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

internal object IsSessionActive : (Boolean, UserTypePermission) -> Boolean {
    override fun invoke(authTicket: Boolean, permission: UserTypePermission) =
        authTicket && permission != UserTypePermission.GUEST
}

/*
 * Extracts gmt from a UserCredentials argument; any other argument type throws ClassCastException.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal object CredentialsGmtMapper : (Any) -> String? {
    override fun invoke(p: Any) = (p as UserCredentials).gmt
}

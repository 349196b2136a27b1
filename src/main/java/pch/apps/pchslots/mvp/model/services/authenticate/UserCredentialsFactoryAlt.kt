/*
 * Builds UserCredentials exactly as UserCredentialsFactory does, taking gmt first and email second
 * and passing both through unchanged.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal object UserCredentialsFactoryAlt : (String, String) -> UserCredentials {
    override fun invoke(gmt: String, email: String) : UserCredentials {
        return UserCredentials(gmt, email)
    }
}

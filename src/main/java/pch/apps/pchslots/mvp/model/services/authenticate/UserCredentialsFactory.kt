/*
 * Builds UserCredentials from gmt, then email; both are Strings, so callers that swap the order
 * still compile.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal object UserCredentialsFactory : (String, String) -> UserCredentials {
    override fun invoke(gmt: String, email: String) : UserCredentials {
        return UserCredentials(gmt, email)
    }
}

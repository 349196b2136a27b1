/*
 * Maps stored credentials to their email alone, dropping gmt, for steps that need only the email
 * string.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

internal object ObsCheckExistingSessionLambda : (UserCredentials) -> String {
    override fun invoke(credentials: UserCredentials) : String {
        return credentials.email
    }
}

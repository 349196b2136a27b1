package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

/**
 * Object responsible for building [UserCredentials] instance from the provided argumenrs.
 */
object CredentialsBuilder : (String, String) -> UserCredentials {

    /**
     * The gmt argument comes first and email second, so callers must keep that order.
     */
    override operator fun invoke(gmt: String, email: String): UserCredentials {
        return UserCredentials(gmt, email)
    }

}

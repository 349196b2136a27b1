/*
 * Declares three read-only string properties that supply authentication tokens.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

interface AuthTokenService {
    val appServicesToken: String
    val appServicesCachedToken: String
    val accessTokenAuthenticator: String
}

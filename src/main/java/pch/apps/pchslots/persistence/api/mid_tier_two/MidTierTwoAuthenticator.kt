/*
 * Lets OkHttp retry a failed request with the current access token from AuthTokenService in the
 * access-token header. Returning null tells OkHttp to give up.
 */
package pch.apps.pchslots.persistence.api.mid_tier_two

import timber.log.Timber
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService

class MidTierTwoAuthenticator(
    val authTokenService: AuthTokenService
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val accessToken = authTokenService.accessTokenAuthenticator

        return when {
            // If the failed request already carried this exact token, a retry would fail the same
            // way. Returning null stops an endless retry loop. An empty token also falls through
            // to null.
            response.request.header("access-token") == accessToken -> null
            accessToken.isNotEmpty() -> {
                Timber.d("access-token header set")
                response.request.newBuilder()
                    .header("access-token", accessToken)
                    .build()
            }
            else -> null
        }
    }
}

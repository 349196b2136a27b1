package pch.apps.pchslots.persistence.api.app_services

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService
import timber.log.Timber

class AppServicesAuthenticator(val authTokenService: AuthTokenService) : Authenticator {

    /**
     * OkHttp calls this after an authentication challenge. Returning null gives up and hands the
     * failed response back to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val token = authTokenService.appServicesToken
        // An empty token means none is available, so a retry would fail the same way.
        if (token.isEmpty()) {
            return null
        }
        Timber.d("refresh token for url: " + response.request().url())
        // header() replaces any earlier "authentication" value rather than adding a second one.
        return response.request.newBuilder()
                .header("authentication", token)
                .build()
    }

}

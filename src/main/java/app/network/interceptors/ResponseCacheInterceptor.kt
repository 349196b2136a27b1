package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response
import pch.apps.pchslots.persistence.api.ResponseCache

/**
 * Added by NetworkModule while saveServerResponses is on. A request that the DAOs label with a
 * "PARAM_NAME" header (APP_LOAD, WELCOME_TOKENS, ...) has its response saved through the
 * ResponseCache under that label; other requests pass through untouched.
 */
class ResponseCacheInterceptor(val responseCache: ResponseCache) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val label = request.header("PARAM_NAME") ?: return response
        // saveResponse consumes the body and hands back a copy that still carries it.
        return responseCache.saveResponse(label, response) ?: response
    }
}

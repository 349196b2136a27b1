package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject
import pch.apps.pchslots.dagger.modules.NetworkModule
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber
import java.util.Locale

/**
 * ver selects the behaviour: 0 adds the access token, 1 adds the user agent and device data, and
 * any other value adds platform and authentication headers.
 */
@SuppressWarnings("MagicNumber")
class NetworkInterceptor(val module: NetworkModule, val pref: Any, val ver: Int) : Interceptor {

    /**
     * Always uses ver 1, so pref is the AppPref that branch casts to.
     */
    constructor(appPref: AppPref, module: NetworkModule) : this(module, appPref, 1)

    private object Method {
        const val POST = "POST"
        const val PUT = "PUT"
        const val PATCH = "PATCH"
    }

    private object HttpHeader {
        const val USER_AGENT = "User-Agent"
        const val PLATFORM = "Platform"
        const val AUTHENTICATION = "authentication"
        const val DEVICE_TYPE = "DeviceType"
        const val USER_AGENT_ID = "UserAgentId"
        const val ACCESS = "access-token"
    }

    @Suppress("ComplexMethod", "LongMethod")
    override fun intercept(chain: Interceptor.Chain): Response {
        when (ver) {
            0 -> {
                // Adds the access token header
                val service = pref as AppPref
                val request = chain.request()
                return chain.proceed(
                    request.newBuilder().run {
                        val url = request.url.toUrl().toString()
                        // Requests to allowed URLs pass through without the header.
                        if (!module.isAllowedUrl(url)) {
                            val accessToken = service.getAccessToken()
                            Timber.d(
                                "intercepted!! " +
                                    "${request.url}: " +
                                    "added header " +
                                    " ${HttpHeader.ACCESS}"
                            )
                            // header() replaces any existing access-token value instead of adding
                            // a second one.
                            header(HttpHeader.ACCESS, accessToken)
                        }
                        build()
                    }
                )
            }
            1 -> {
                // Adds the user agent header and, for non GET requests, the device data to the JSON body
                val appPref = pref as AppPref
                val request = chain.request()
                Timber.d("Request intercepted: %s", request.url)
                val newRequest = request
                    .newBuilder()
                    .header(HttpHeader.USER_AGENT, appPref.getUserAgent())
                Timber.d("Intercepted!! Added header ${HttpHeader.USER_AGENT}: ${appPref.getUserAgent()}")
                val url = request.url.toUrl().toString()
                // The body is rewritten only for URLs that are not allowed, and only when stored
                // device info is non-empty.
                if (!module.isAllowedUrl(url) && appPref.getUserAgentData().isNotEmpty()) {
                    // add user agent and device type for any non GET request
                    if (request.method == "GET") {
                        // GET requests leave here with only the User-Agent header added.
                        return chain.proceed(
                            newRequest.run {
                                build()
                            }
                        )
                    }
                    var originalBody = ""
                    // A null body is treated as empty, and an empty body becomes an empty JSON
                    // object.
                    originalBody = if (request.body != null) {
                        val buffer = Buffer()
                        request.body!!.writeTo(buffer)
                        buffer.readUtf8()
                    } else {
                        ""
                    }
                    val oldJsonObj = if (originalBody.isNotEmpty()) {
                        if (request.body != null) {
                            val buffer = Buffer()
                            request.body!!.writeTo(buffer)
                            originalBody = buffer.readUtf8()
                        }
                        // A non-empty body must parse as a JSON object. Otherwise JSONException is
                        // thrown out of intercept and the request fails.
                        JSONObject(originalBody)
                    } else {
                        JSONObject()
                    }
                    // Stored device info must be a JSON object with both keys, or getString throws
                    // JSONException.
                    val deviceInfo = JSONObject(appPref.getUserAgentData())
                    // put overwrites same-named keys from the caller: {"a":1} becomes
                    // {"a":1,"UserAgentId":…,"DeviceType":…}.
                    oldJsonObj.put(
                        HttpHeader.USER_AGENT_ID,
                        deviceInfo.getString(HttpHeader.USER_AGENT_ID)
                    )
                    oldJsonObj.put(
                        HttpHeader.DEVICE_TYPE,
                        deviceInfo.getString(HttpHeader.DEVICE_TYPE)
                    )
                    val body = oldJsonObj.toString()

                    // Only POST, PUT and PATCH get the rewritten body. Other methods, such as
                    // DELETE, keep their original body.
                    when (request.method) {
                        Method.POST ->
                            newRequest.post(
                                body.toRequestBody(
                                    request.body?.contentType()
                                )
                            )
                        Method.PUT ->
                            newRequest.put(
                                body.toRequestBody(
                                    request.body?.contentType()
                                )
                            )
                        Method.PATCH ->
                            newRequest.patch(
                                body.toRequestBody(
                                    request.body?.contentType()
                                )
                            )
                    }

                    // replace the body of the realRequest
                    Timber.d("Intercepted!! Added device analyzer data to body: $body")
                }
                // Reached by allowed URLs, by empty device info, and by non-GET requests after the
                // body swap.
                return chain.proceed(
                    newRequest.run {
                        build()
                    }
                )
            }
            else -> {
                // Adds the platform and authentication headers
                val service = pref as AuthTokenService
                val request = chain.request()
                return chain.proceed(
                    request.newBuilder().run {
                        val url = request.url.toUrl().toString()
                        if (!module.isAllowedUrl(url)) {
                            // Sends "android". Locale.ROOT keeps the lowercasing independent of
                            // the device locale.
                            header(HttpHeader.PLATFORM, "Android".lowercase(Locale.ROOT))
                            // Read on every request, so the token cached at that moment is the one
                            // sent.
                            val authToken = service.appServicesCachedToken
                            Timber.d(
                                "intercepted!! " +
                                    "${request.url}: " +
                                    "added header " +
                                    HttpHeader.AUTHENTICATION
                            )
                            header(HttpHeader.AUTHENTICATION, authToken)
                        }
                        build()
                    }
                )
            }
        }
    }
}

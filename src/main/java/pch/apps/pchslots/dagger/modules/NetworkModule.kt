/*
 * Configures HTTP plumbing for the app. It builds OkHttp client builders, with a TLS 1.2 setup
 * applied on older Android releases, attaches the app's interceptors, and creates Retrofit
 * instances that use Gson and RxJava 2. The static helpers return builders and instances without
 * caching them. The provider factories in this package call createOkHttpBuilder first, add their
 * own pieces, then call configureInterceptors before building. Because OkHttp runs application
 * interceptors in the order they were added, that call order fixes the order in which the
 * interceptors run.
 */
package pch.apps.pchslots.dagger.modules

import android.os.Build

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.util.Tls12SocketFactory
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.utils.cons.Constants.Urls

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import app.network.interceptors.NetworkInterceptor
import app.network.interceptors.ResponseCacheInterceptor

class NetworkModule {

    /**
     * Adds the module's shared interceptors to a builder the caller owns. It must be called before
     * build, because OkHttp ignores builder changes once the client has been built.
     */
    fun configureInterceptors(
        appPref: AppPref,
        responseCache: ResponseCache,
        builder: OkHttpClient.Builder
    ) {
        // Always added, and passed this module instance as well as the preferences.
        builder.addInterceptor(NetworkInterceptor(appPref, this))
        // The preference is read once, when the client is configured. Changing it later does not
        // add or remove the cache interceptor on clients that were already built.
        if (appPref.getSaveServerResponses()) {
            builder.addInterceptor(ResponseCacheInterceptor(responseCache))
        }
    }

    companion object {
        /**
         * Creates the OkHttpClient.Builder, forcing TLS 1.2 on API level 23 and below.
         */
        @JvmStatic
        fun createOkHttpBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()

            // On releases above this level the builder keeps OkHttp's default socket factory and
            // connection specs.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {

                try {
                    // Passing null key managers, trust managers and random source to init makes
                    // the context use the platform defaults for each.
                    val sslContext = SSLContext.getInstance("TLSv1.2")
                    sslContext.init(null, null, null)

                    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // A null KeyStore makes the factory use the system's default trust store. The
                    // cast selects the KeyStore overload instead of the ManagerFactoryParameters
                    // one.
                    trustManagerFactory.init(null as KeyStore?)

                    // Picks the first X509 trust manager the factory returns. The result is null
                    // if the factory returns none.
                    val trustManager:X509TrustManager?  =
                        trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()

                    // OkHttp's sslSocketFactory overload needs both a socket factory and its trust
                    // manager. With no trust manager, the wrapped socket factory is skipped, but
                    // the connection specs below are still applied.
                    if (null != trustManager) {
                        builder.sslSocketFactory(Tls12SocketFactory(sslContext.socketFactory), trustManager)
                    }

                    // Restricts the MODERN_TLS cipher set to TLS 1.2 only.
                    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build()

                    // OkHttp tries the specs in list order. The TLS 1.2 spec comes first,
                    // COMPATIBLE_TLS is the next option, and CLEARTEXT keeps plain http URLs
                    // usable.
                    val specs = ArrayList<ConnectionSpec>()
                    specs.add(cs)
                    specs.add(ConnectionSpec.COMPATIBLE_TLS)
                    specs.add(ConnectionSpec.CLEARTEXT)

                    builder.connectionSpecs(specs)

                } catch (ignored: Exception) {
                }

            }

            // Returns the builder rather than a built client, so callers can still add an
            // authenticator and interceptors.
            return builder
        }

        /**
         * Creates a Retrofit instance with the specified OkHttpClient and GsonConverterFactory.
         */
        @JvmStatic
        fun createRetrofit(
            okHttpClient: OkHttpClient,
            gsonConverterFactory: GsonConverterFactory,
            url: String
        ): Retrofit {
            // The RxJava2 adapter lets service methods return Rx types, and Gson handles body
            // conversion. Retrofit's baseUrl throws IllegalArgumentException when given a URL it
            // cannot parse.
            return Retrofit.Builder()
                .addConverterFactory(gsonConverterFactory)
                .baseUrl(url)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        }

        /**
         * Determines whether the URL starts with one of the allowed prefixes.
         */
        @JvmStatic
        fun isAllowedUrl(url: String): Boolean {
            // Performs a case-sensitive prefix match against the two Urls constants. Anything
            // after the matching prefix is not examined.
            return url.startsWith(Urls.complianceDnsUrl)
                    || url.startsWith(Urls.sourcePointConsentUrl)
        }
    }
}

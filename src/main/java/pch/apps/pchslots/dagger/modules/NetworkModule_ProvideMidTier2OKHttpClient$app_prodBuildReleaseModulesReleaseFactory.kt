/*
 * Builds the OkHttpClient used for mid-tier-two calls. Each get() resolves preferences, the
 * response cache and the token service, then starts from the module's shared builder. It adds an
 * authenticator and a NetworkInterceptor, lets the module add its own interceptors, and builds the
 * client.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions
import app.network.interceptors.NetworkInterceptor
import okhttp3.OkHttpClient
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.mid_tier_two.MidTierTwoAuthenticator
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class `NetworkModule_ProvideMidTier2OKHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
  val module: NetworkModule,
  val appPref: javax.inject.Provider<AppPref>,
  val responseCache: javax.inject.Provider<ResponseCache>,
  val authTokenService: javax.inject.Provider<AuthTokenService>
) : javax.inject.Provider<OkHttpClient> {
    override fun get(): OkHttpClient {
        val pref = appPref.get()
        val responseCache1 = responseCache.get()
        val authTokenService1 = authTokenService.get()
        var builder = NetworkModule.createOkHttpBuilder()
        // OkHttp consults the authenticator only when a response challenges for credentials (401
        // or 407), handing it the token service to act on.
        builder.authenticator(MidTierTwoAuthenticator(authTokenService1))
        // Added before configureInterceptors runs, so it sits ahead of any application
        // interceptors that call adds.
        builder.addInterceptor(NetworkInterceptor(module, pref, 0))
        module.configureInterceptors(pref, responseCache1, builder)
        val client = builder.build()
        // Dagger throws here rather than inject a null client.
        Preconditions.checkNotNullFromProvides(client)
        return client
    }
}

/*
 * Provides the OkHttpClient used for app service calls. It is the only client here that carries
 * token handling. It starts from the shared builder, sets an authenticator built on the auth token
 * service, adds a token-aware NetworkInterceptor, and then adds the module's shared interceptors.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.api.app_services.AppServicesAuthenticator
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

import app.network.interceptors.NetworkInterceptor

class `NetworkModule_ProvideAppServicesOkHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    module: NetworkModule,
    appPref: Provider<AppPref>,
    responseCache: Provider<ResponseCache>,
    authTokenService: Provider<AuthTokenService>
) : Provider<OkHttpClient> {
    @JvmField val module: NetworkModule
    @JvmField val appPref: Provider<AppPref>
    @JvmField val responseCache: Provider<ResponseCache>
    @JvmField val authTokenService: Provider<AuthTokenService>
    override fun get(): OkHttpClient {
        val pref = appPref.get()
        val cache = responseCache.get()
        val tokenService = authTokenService.get()
        // Interceptor order follows the order of the calls below. The token-aware
        // NetworkInterceptor is added first, so it runs ahead of the shared NetworkInterceptor and
        // the optional cache interceptor added by configureInterceptors.
        val builder = NetworkModule.createOkHttpBuilder()
        // OkHttp calls the authenticator when a response asks for authentication. It is separate
        // from the interceptor chain.
        builder.authenticator(AppServicesAuthenticator(tokenService))
        builder.addInterceptor(NetworkInterceptor(module, tokenService, 2))
        module.configureInterceptors(pref, cache, builder)
        val client = builder.build()
        // Dagger's check throws if the provided value is null, so injection sites never receive a
        // null client.
        Preconditions.checkNotNullFromProvides(client)
        return client
    }

    init {
        this.module = module
        this.appPref = appPref
        this.responseCache = responseCache
        this.authTokenService = authTokenService
    }
}

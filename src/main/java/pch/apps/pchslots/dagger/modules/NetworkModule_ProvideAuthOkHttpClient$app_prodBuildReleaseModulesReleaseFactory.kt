/*
 * Provides an OkHttpClient for authentication calls. It uses the shared builder and the module's
 * shared interceptors, with no authenticator or token interceptor.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient
import pch.apps.pchslots.persistence.api.ResponseCache
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class `NetworkModule_ProvideAuthOkHttpClient$app_prodBuildReleaseModulesReleaseFactory`(
    module: NetworkModule,
    appPref: Provider<AppPref>,
    responseCache: Provider<ResponseCache>
) : Provider<OkHttpClient> {
    @JvmField val module: NetworkModule
    @JvmField val appPref: Provider<AppPref>
    @JvmField val responseCache: Provider<ResponseCache>
    /**
     * Builds a new client on every call. Dagger scoping, if any is applied, is what would make the
     * client shared.
     */
    override fun get(): OkHttpClient {
        val pref = appPref.get()
        val cache = responseCache.get()
        val builder = NetworkModule.createOkHttpBuilder()
        module.configureInterceptors(pref, cache, builder)
        val client = builder.build()
        // Throws instead of returning null if the build ever yielded null.
        Preconditions.checkNotNullFromProvides(client)
        return client
    }

    init {
        this.module = module
        this.appPref = appPref
        this.responseCache = responseCache
    }
}

/*
 * Provides the GenericWebClientAPI Retrofit service. It combines the injected OkHttpClient and
 * Gson converter factory with a fixed base URL through NetworkModule.createRetrofit.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions

import javax.inject.Provider

import okhttp3.OkHttpClient

import pch.apps.pchslots.persistence.api.GenericWebClientAPI

import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideGenericWebClientAPIFactory(
    module: NetworkModule,
    okHttpClient: Provider<OkHttpClient>,
    gsonConverterFactory: Provider<GsonConverterFactory>
) : Provider<GenericWebClientAPI> {
    @JvmField val module: NetworkModule
    @JvmField val okHttpClient: Provider<OkHttpClient>
    @JvmField val gsonConverterFactory: Provider<GsonConverterFactory>
    /**
     * Resolves the client and the converter factory, then builds a new Retrofit and service proxy
     * on each call.
     */
    override fun get(): GenericWebClientAPI {
        val client = okHttpClient.get()
        val converterFactory = gsonConverterFactory.get()
        // Retrofit's create returns a dynamic proxy implementing the interface. It throws
        // IllegalArgumentException if the class passed is not an interface.
        val api = NetworkModule.createRetrofit(client, converterFactory, "https://google.com")
            .create(GenericWebClientAPI::class.java)
        Preconditions.checkNotNullFromProvides(api)
        return api
    }

    init {
        this.module = module
        this.okHttpClient = okHttpClient
        this.gsonConverterFactory = gsonConverterFactory
    }
}

/*
 * Wraps the injected Gson instance in a new GsonConverterFactory on each get call. Retrofit uses
 * that factory to convert request and response bodies.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import dagger.internal.Preconditions

import javax.inject.Provider

import retrofit2.converter.gson.GsonConverterFactory

class `NetworkModule_ProvideGsonConverterFactory$app_prodBuildReleaseModulesReleaseFactory`(
    module: NetworkModule,
    gson: Provider<Gson>
) : Provider<GsonConverterFactory> {
    @JvmField val module: NetworkModule
    @JvmField val gson: Provider<Gson>
    override fun get(): GsonConverterFactory {
        // The converter uses whatever configuration the injected Gson carries.
        val converterFactory = GsonConverterFactory.create(gson.get())
        Preconditions.checkNotNullFromProvides(converterFactory)
        return converterFactory
    }

    init {
        this.module = module
        this.gson = gson
    }
}

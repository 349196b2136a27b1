/*
 * Provides a Retrofit bound to Constants.Urls.midTierUrl via NetworkModule.createRetrofit. It
 * shares that base URL with NetworkModule_ProvideRetrofitMidTier2Factory, so the two differ only
 * in the client and converter injected.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetrofitMidTier2AuthFactory(
  val module: NetworkModule,
  val okHttpClient: javax.inject.Provider<OkHttpClient>,
  val gsonConverterFactory: javax.inject.Provider<GsonConverterFactory>
) : javax.inject.Provider<Retrofit> {
    override fun get(): Retrofit {
        val retrofit = NetworkModule.createRetrofit(
          okHttpClient.get(),
          gsonConverterFactory.get(), Constants.Urls.midTierUrl
        )
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}

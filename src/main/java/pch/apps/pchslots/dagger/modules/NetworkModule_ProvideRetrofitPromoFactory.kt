/*
 * Provides the promo Retrofit by passing the injected OkHttpClient, the Gson converter and
 * Constants.Urls.promoUrl to NetworkModule.createRetrofit.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions
import okhttp3.OkHttpClient
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule_ProvideRetrofitPromoFactory(
  val module: NetworkModule,
  val okHttpClient: javax.inject.Provider<OkHttpClient>,
  val gsonConverterFactory: javax.inject.Provider<GsonConverterFactory>
) : javax.inject.Provider<Retrofit> {
    override fun get(): Retrofit {
        val retrofit = NetworkModule.createRetrofit(
          okHttpClient.get(),
          gsonConverterFactory.get(), Constants.Urls.promoUrl
        )
        // Dagger throws if createRetrofit returned null, instead of injecting it.
        Preconditions.checkNotNullFromProvides(retrofit)
        return retrofit
    }
}

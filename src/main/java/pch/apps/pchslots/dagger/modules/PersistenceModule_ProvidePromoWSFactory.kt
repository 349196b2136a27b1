/*
 * Supplies the PromoWS service by asking the injected Retrofit instance to generate an
 * implementation of the PromoWS interface.
 */
package pch.apps.pchslots.dagger.modules

import dagger.internal.Preconditions

import pch.apps.pchslots.persistence.api.PromoWS

import retrofit2.Retrofit

class PersistenceModule_ProvidePromoWSFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<Retrofit>
) : javax.inject.Provider<PromoWS> {

    override fun get(): PromoWS {
        val retrofit = provider.get()
        val promoWS = retrofit.create(PromoWS::class.java)
        // Throws if create returned null, so consumers never receive a null service.
        Preconditions.checkNotNullFromProvides(promoWS)
        return promoWS
    }
}

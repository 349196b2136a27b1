/*
 * Supplies a PromoDAO by fetching an AppPref, a PromoWS and a Gson from injected providers and
 * handing them to a new PromoDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.PromoWS
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvidePromoDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<AppPref>,
        val promoWSProvider: javax.inject.Provider<PromoWS>,
        val gsonProvider: javax.inject.Provider<Gson>
) : javax.inject.Provider<PromoDAO> {

    override fun get(): PromoDAO {
        val appPref = provider.get()
        val promoWS = promoWSProvider.get()
        val gson = gsonProvider.get()
        // PromoDAOImpl takes Gson, PromoWS, AppPref, the reverse of the fetch order, so a change
        // to either list must keep the arguments matched to their types.
        val module = PromoDAOImpl(gson, promoWS, appPref)
        return module
    }
}

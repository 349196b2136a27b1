/*
 * Wraps the PromoDAO from its provider in a PromoServiceImpl, handed out as PromoService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.promo.PromoService
import pch.apps.pchslots.mvp.model.services.promo.PromoServiceImpl
import pch.apps.pchslots.persistence.dao.promo.PromoDAO

class DomainModule_ProvidePromoServiceFactory(
    val module: DomainModule,
    val promoDAOProvider: Provider<PromoDAO>
) : Provider<PromoService> {
    /**
     * Every call creates another PromoService instance, with the DAO fetched at call time.
     */
    override fun get(): PromoService {
        return PromoServiceImpl(
                promoDAOProvider.get())
    }
}

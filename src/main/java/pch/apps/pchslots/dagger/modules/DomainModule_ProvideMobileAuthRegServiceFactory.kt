/*
 * Builds a MobileAuthRegServiceImpl from a MobileAuthRegDAO and an AuthTokenDAO, and returns it as
 * MobileAuthRegService.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegService
import pch.apps.pchslots.mvp.model.services.authenticate.MobileAuthRegServiceImpl
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO
import pch.apps.pchslots.persistence.dao.authenticate.MobileAuthRegDAO

class DomainModule_ProvideMobileAuthRegServiceFactory(
    val module: DomainModule,
    val mobileAuthRegDAOProvider: Provider<MobileAuthRegDAO>,
    val authTokenDAOProvider: Provider<AuthTokenDAO>
) : Provider<MobileAuthRegService> {
    /**
     * The registration DAO is fetched first, then the token DAO. Each call creates a fresh service
     * with whatever instances those providers return.
     */
    override fun get(): MobileAuthRegService {
        return MobileAuthRegServiceImpl(
                mobileAuthRegDAOProvider.get(),
                authTokenDAOProvider.get())
    }
}

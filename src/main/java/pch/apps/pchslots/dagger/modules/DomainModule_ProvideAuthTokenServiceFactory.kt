/*
 * Builds an AuthTokenServiceImpl from an AuthTokenDAO, a CredentialDAO, a MyTrueTime and an
 * AppPref, and returns it under the AuthTokenService interface.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenService
import pch.apps.pchslots.mvp.model.services.authenticate.AuthTokenServiceImpl
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class DomainModule_ProvideAuthTokenServiceFactory(
    val module: DomainModule,
    val authTokenDAOProvider: Provider<AuthTokenDAO>,
    val credentialDAOProvider: Provider<CredentialDAO>,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val appPrefProvider: Provider<AppPref>
) : Provider<AuthTokenService> {
    /**
     * Each call creates a new service. It fetches the token DAO, credential DAO, MyTrueTime and
     * AppPref in that order, matching the implementation's constructor parameters, so reorder both
     * together if the constructor changes.
     */
    override fun get(): AuthTokenService {
        return AuthTokenServiceImpl(
                authTokenDAOProvider.get(),
                credentialDAOProvider.get(),
                myTrueTimeProvider.get(),
                appPrefProvider.get())
    }
}

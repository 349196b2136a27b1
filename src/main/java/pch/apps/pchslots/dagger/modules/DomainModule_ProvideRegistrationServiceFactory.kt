/*
 * Creates a RegistrationServiceImpl from a RegistrationDAO and a UserDetailsDAO, resolving both
 * only when get() is called.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationServiceImpl
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO

class DomainModule_ProvideRegistrationServiceFactory(
    val module: DomainModule,
    val registrationDAOProvider: Provider<RegistrationDAO>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>
) : Provider<RegistrationService> {
    /**
     * Creates one new service per call. The registration DAO is obtained before the user-details
     * DAO, matching the constructor order.
     */
    override fun get(): RegistrationService {
        return RegistrationServiceImpl(
                registrationDAOProvider.get(),
                userDetailsDAOProvider.get())
    }
}

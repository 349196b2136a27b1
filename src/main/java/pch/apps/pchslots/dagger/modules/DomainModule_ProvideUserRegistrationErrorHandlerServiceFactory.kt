/*
 * Builds a UserRegistrationErrorHandlerService from one RegistrationDAO provider, creating a new
 * handler on every get.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerServiceImpl
import pch.apps.pchslots.persistence.dao.authenticate.RegistrationDAO

public class DomainModule_ProvideUserRegistrationErrorHandlerServiceFactory(
  public val module: DomainModule,
  public val registrationDaoProvider: Provider<RegistrationDAO>
) : Provider<UserRegistrationErrorHandlerService> {
  public override fun `get`(): UserRegistrationErrorHandlerService {
    // This is the only factory shown that takes RegistrationDAO. Any exception from that provider
    // passes straight through get.
    val result = UserRegistrationErrorHandlerServiceImpl(registrationDaoProvider.get())
    return result
  }
}

/*
 * Supplies MiniRegPlusUseCase instances as a javax.inject.Provider. It stores five providers:
 * session, registration, registration error handling, app data and the cloud variables DAO. All
 * five are resolved only when get() runs. get() resolves them into locals in one order and then
 * passes them to the constructor in another, so the two orders must be kept apart when editing.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.UserRegistrationErrorHandlerService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusUseCaseImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

class UseCaseModule_ProvidesMiniRegPlusUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>,
  registrationServiceProvider: Provider<RegistrationService>,
  userRegistrationErrorHandlerServiceProvider: Provider<UserRegistrationErrorHandlerService>,
  appDataServiceProvider: Provider<AppDataService>,
  cloudVariablesDaoProvider: Provider<CloudVariablesDao>
) : Provider<MiniRegPlusUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  val registrationServiceProvider: Provider<RegistrationService>

  val userRegistrationErrorHandlerServiceProvider: Provider<UserRegistrationErrorHandlerService>

  val appDataServiceProvider: Provider<AppDataService>

  val cloudVariablesDaoProvider: Provider<CloudVariablesDao>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
    this.registrationServiceProvider = registrationServiceProvider
    this.userRegistrationErrorHandlerServiceProvider = userRegistrationErrorHandlerServiceProvider
    this.appDataServiceProvider = appDataServiceProvider
    this.cloudVariablesDaoProvider = cloudVariablesDaoProvider
  }

  /**
   * The locals keep resolution order fixed while the constructor argument order differs. Inlining
   * the get() calls into the constructor call would make resolution follow argument order, so the
   * DAO would be resolved first.
   */
  override fun get(): MiniRegPlusUseCase {
    // Dependencies are fetched in provider order; the DAO is passed first to the constructor.
    val sessionService = sessionServiceProvider.get()
    val registrationService = registrationServiceProvider.get()
    val userRegistrationErrorHandlerService = userRegistrationErrorHandlerServiceProvider.get()
    val appDataService = appDataServiceProvider.get()
    val cloudVariablesDao = cloudVariablesDaoProvider.get()
    // Arguments are positional, so this order must match MiniRegPlusUseCaseImpl's constructor
    // rather than the order the providers are resolved in.
    return MiniRegPlusUseCaseImpl(
      cloudVariablesDao, sessionService,
      registrationService, userRegistrationErrorHandlerService,
      appDataService
    )
  }
}

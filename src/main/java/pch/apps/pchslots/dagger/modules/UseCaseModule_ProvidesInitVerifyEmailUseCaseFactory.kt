/*
 * Supplies InitVerifyEmailUseCase instances as a javax.inject.Provider. It holds an app data
 * provider and a registration provider and resolves both only when get() runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.registration.RegistrationService
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitVerifyEmailUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitVerifyEmailUseCaseImpl

class UseCaseModule_ProvidesInitVerifyEmailUseCaseFactory(
  path: UseCaseModule,
  appDataServiceProvider: Provider<AppDataService>,
  registrationServiceProvider: Provider<RegistrationService>
) : Provider<InitVerifyEmailUseCase> {
  val module: UseCaseModule

  val appDataServiceProvider: Provider<AppDataService>

  val registrationServiceProvider: Provider<RegistrationService>

  init {
    this.module = path
    this.appDataServiceProvider = appDataServiceProvider
    this.registrationServiceProvider = registrationServiceProvider
  }

  /**
   * Each call constructs a new InitVerifyEmailUseCaseImpl, passing the app data service first and
   * the registration service second to match the constructor's parameter order.
   */
  override fun get() = InitVerifyEmailUseCaseImpl(
    appDataServiceProvider.get(),
    registrationServiceProvider.get()
  )
}

/*
 * Supplies RegistrationEventsUseCase instances as a javax.inject.Provider. It stores a session log
 * provider and a session provider and resolves both only on get().
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCaseImpl

class UseCaseModule_ProvidesRegistrationEventsUseCaseFactory(
  path: UseCaseModule,
  sessionLogServiceProvider: Provider<SessionLogService>,
  sessionServiceProvider: Provider<SessionService>
) : Provider<RegistrationEventsUseCase> {
  val module: UseCaseModule

  val sessionLogServiceProvider: Provider<SessionLogService>

  val sessionServiceProvider: Provider<SessionService>

  init {
    this.module = path
    this.sessionLogServiceProvider = sessionLogServiceProvider
    this.sessionServiceProvider = sessionServiceProvider
  }

  /**
   * The argument order is session log service, then session service, matching the constructor
   * parameters. The providers are queried in that same order.
   */
  override fun get() = RegistrationEventsUseCaseImpl(
    sessionLogServiceProvider.get(),
    sessionServiceProvider.get()
  )
}

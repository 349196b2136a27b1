/*
 * Supplies a GetPendingGuestSellUserDataFlagUseCase built from the session service and the user
 * compliance service. Each is looked up through its provider when get() runs, so the factory holds
 * nothing besides the providers and the module.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetPendingGuestSellUserDataFlagUseCaseImpl

class UseCaseModule_ProvideGetPendingGuestSellUserDataFlagUseCaseFactory (val module: UseCaseModule, val sessionServiceProvider: Provider<SessionService>, val userComplianceServiceProvider: Provider<UserComplianceService>) : Provider<GetPendingGuestSellUserDataFlagUseCase> {

  /**
   * Returns a new instance per call. The session provider is asked first, and !! throws on the
   * first null.
   */
  override fun get(): GetPendingGuestSellUserDataFlagUseCase {
    return GetPendingGuestSellUserDataFlagUseCaseImpl(sessionServiceProvider.get()!!, userComplianceServiceProvider.get()!!)
  }
}

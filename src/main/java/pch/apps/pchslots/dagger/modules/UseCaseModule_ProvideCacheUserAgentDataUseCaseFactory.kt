/*
 * Supplies a CacheUserAgentDataUseCase whose only dependency, the UserAgentService, is fetched
 * from its provider each time get() is invoked.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCaseImpl

class UseCaseModule_ProvideCacheUserAgentDataUseCaseFactory (val module: UseCaseModule, val userAgentServiceProvider: Provider<UserAgentService>) : Provider<CacheUserAgentDataUseCase> {

  /**
   * A null service from the provider makes !! throw before construction.
   */
  override fun get(): CacheUserAgentDataUseCase {
    return CacheUserAgentDataUseCaseImpl(userAgentServiceProvider.get()!!)
  }
}

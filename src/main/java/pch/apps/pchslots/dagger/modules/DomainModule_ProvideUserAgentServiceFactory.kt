/*
 * Wraps a UserAgentDAO from its provider in a new UserAgentServiceImpl each time get runs.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentServiceImpl
import pch.apps.pchslots.persistence.dao.user_agent.UserAgentDAO

public class DomainModule_ProvideUserAgentServiceFactory(
  public val module: DomainModule,
  public val userAgentDaoProvider: Provider<UserAgentDAO>
) : Provider<UserAgentService> {
  public override fun `get`(): UserAgentService {
    // The DAO provider is asked on every call, so its own scoping decides whether services share a
    // DAO.
    val result = UserAgentServiceImpl(userAgentDaoProvider.get())
    return result
  }
}

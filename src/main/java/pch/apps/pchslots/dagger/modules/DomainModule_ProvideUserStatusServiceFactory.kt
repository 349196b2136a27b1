/*
 * Wraps a UserStatusDAO from its provider in a new UserStatusServiceImpl on each get call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.user_status.UserStatusService
import pch.apps.pchslots.mvp.model.services.user_status.UserStatusServiceImpl
import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAO

public class DomainModule_ProvideUserStatusServiceFactory(
  public val module: DomainModule,
  public val userStatusDaoProvider: Provider<UserStatusDAO>
) : Provider<UserStatusService> {
  public override fun `get`(): UserStatusService {
    // The factory does no caching, so repeated calls yield distinct service objects.
    val result = UserStatusServiceImpl(userStatusDaoProvider.get())
    return result
  }
}

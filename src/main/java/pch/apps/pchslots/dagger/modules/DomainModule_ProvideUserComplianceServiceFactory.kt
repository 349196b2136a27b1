/*
 * Builds a UserComplianceService around a single UserComplianceDAO, which is read from its
 * provider on each get.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceService
import pch.apps.pchslots.mvp.model.services.compliance.UserComplianceServiceImpl
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO

public class DomainModule_ProvideUserComplianceServiceFactory(
  public val module: DomainModule,
  public val userComplianceDaoProvider: Provider<UserComplianceDAO>
) : Provider<UserComplianceService> {
  public override fun `get`(): UserComplianceService {
    // UserComplianceDAO is also one of SessionServiceImpl's inputs, but this factory builds its
    // own service object on every call.
    val result = UserComplianceServiceImpl(userComplianceDaoProvider.get())
    return result
  }
}

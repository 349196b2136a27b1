/*
 * Supplies RefreshCloudVariablesUseCase by fetching a SessionService and a CloudVariablesDao from
 * their providers and passing both to RefreshCloudVariablesUseCaseImpl. Here the DAO comes second,
 * whereas the link-detection factory passes it first.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.RefreshCloudVariablesUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.RefreshCloudVariablesUseCaseImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

class UseCaseModule_ProvideRefreshCloudVariablesUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>
) : Provider<RefreshCloudVariablesUseCase> {
    /**
     * Each call resolves both dependencies again and returns a new Impl over them. If either
     * provider throws, no Impl is built.
     */
    override fun get(): RefreshCloudVariablesUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val cloudVariablesDao: CloudVariablesDao = cloudVariablesDaoProvider.get()
        return RefreshCloudVariablesUseCaseImpl(
            sessionService,
            cloudVariablesDao
        )
    }
}

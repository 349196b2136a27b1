/*
 * Supplies OnLinkDetectedUseCase by resolving a SessionService, an AppDataService, a
 * CloudVariablesDao and a UserAttributionService from four providers and passing them to
 * OnLinkDetectedUseCaseImpl. Unlike every other multi-argument factory here, the order in which it
 * fetches the services differs from the order of the Impl's arguments.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCase
import pch.apps.pchslots.mvp.model.use_cases.deeplink.OnLinkDetectedUseCaseImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

class UseCaseModule_ProvideOnLinkDetectedUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val appDataServiceProvider: Provider<AppDataService>,
    @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
    @JvmField val userAttributionServiceProvider: Provider<UserAttributionService>
) : Provider<OnLinkDetectedUseCase> {
    override fun get(): OnLinkDetectedUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val appDataService: AppDataService = appDataServiceProvider.get()
        val cloudVariablesDao: CloudVariablesDao = cloudVariablesDaoProvider.get()
        val userAttributionService: UserAttributionService = userAttributionServiceProvider.get()
        // The DAO is fetched third but passed first, because that is where the Impl's parameter
        // list takes it. The argument order here follows that list, not the fetch order above, so
        // keep the two aligned with the Impl when editing.
        return OnLinkDetectedUseCaseImpl(
            cloudVariablesDao,
            sessionService,
            appDataService,
            userAttributionService
        )
    }
}

/*
 * Supplies SetFirstTimeDateRegistrationTypeUseCase by resolving a SessionService, a MyTrueTime and
 * a CloudVariablesDao from three providers and passing them to
 * SetFirstTimeDateRegistrationTypeUseCaseImpl. It shares MyTrueTime with the AppsFlyer factory and
 * CloudVariablesDao with the refresh and link-detection factories.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCase
import pch.apps.pchslots.mvp.model.use_cases.cloud_variable.SetFirstTimeDateRegistrationTypeUseCaseImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao

class UseCaseModule_ProvideSetFirstTimeDataRegistrationTypeUseCaseFactory(
    @JvmField val module: UseCaseModule,
    @JvmField val sessionServiceProvider: Provider<SessionService>,
    @JvmField val myTrueTimeProvider: Provider<MyTrueTime>,
    @JvmField val cloudVariablesDaoProvider: Provider<CloudVariablesDao>
) : Provider<SetFirstTimeDateRegistrationTypeUseCase> {
    /**
     * The session service, MyTrueTime and DAO are fetched in the Impl's parameter order. Each call
     * returns a new Impl, and the factory does no caching.
     */
    override fun get(): SetFirstTimeDateRegistrationTypeUseCase {
        val sessionService: SessionService = sessionServiceProvider.get()
        val myTrueTime: MyTrueTime = myTrueTimeProvider.get()
        val cloudVariablesDao: CloudVariablesDao = cloudVariablesDaoProvider.get()
        return SetFirstTimeDateRegistrationTypeUseCaseImpl(
            sessionService,
            myTrueTime,
            cloudVariablesDao
        )
    }
}

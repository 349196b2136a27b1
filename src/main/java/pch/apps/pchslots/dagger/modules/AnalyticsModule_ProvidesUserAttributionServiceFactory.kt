/*
 * Builds a UserAttributionServiceImpl from the MyTrueTime and UserDetailsDAO instances taken from
 * its providers.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionServiceImpl
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO

class AnalyticsModule_ProvidesUserAttributionServiceFactory(
    val module: AnalyticsModule,
    val myTrueTimeProvider: Provider<MyTrueTime>,
    val userDetailsDAOProvider: Provider<UserDetailsDAO>
) : Provider<UserAttributionService> {
    override fun get(): UserAttributionService {
        // Both providers are resolved in argument order on each call, giving a new service
        // instance every time.
        return UserAttributionServiceImpl(myTrueTimeProvider.get(), userDetailsDAOProvider.get())
    }
}

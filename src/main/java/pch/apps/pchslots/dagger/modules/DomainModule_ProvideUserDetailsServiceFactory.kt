/*
 * Supplies a UserDetailsService built from the user details DAO, preferences, cloud variables DAO
 * and analytics engine. All four providers are read once per get.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsServiceImpl
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

public class DomainModule_ProvideUserDetailsServiceFactory(
  public val module: DomainModule,
  public val userDetailsDaoProvider: Provider<UserDetailsDAO>,
  public val appPrefProvider: Provider<AppPref>,
  public val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>
) : Provider<UserDetailsService> {
  public override fun `get`(): UserDetailsService {
    // The arguments follow the constructor's parameter order, which is not the order used by the
    // session factory for the same types. Keep them aligned with UserDetailsServiceImpl when
    // editing, because a new service is returned each time.
    val result = UserDetailsServiceImpl(userDetailsDaoProvider.get(),
        appPrefProvider.get(), cloudVariablesDaoProvider.get(),
        analyticsManagerEngineProvider.get())
    return result
  }
}

/*
 * Supplies a SessionService on demand by reading eleven injected providers and passing their
 * values, by position, into a new SessionServiceImpl. Nothing is resolved when the factory is
 * constructed: the providers are read only inside get. If any provider throws, get throws and no
 * service is built.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.analytics.AnalyticsManagerEngine
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionServiceImpl
import pch.apps.pchslots.persistence.dao.app_data.AppDataDAO
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.persistence.dao.authenticate.CredentialDAO
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAO
import pch.apps.pchslots.persistence.dao.promo.PromoDAO
import pch.apps.pchslots.persistence.dao.token.TokenDAO
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAO
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

/**
 * The factory never keeps a built service, so each get reads every provider field again.
 */
public class DomainModule_ProvideSessionServiceFactory(
  public val module: DomainModule,
  public val appPrefProvider: Provider<AppPref>,
  public val authenticateDaoProvider: Provider<AuthenticateDAO>,
  public val credentialDaoProvider: Provider<CredentialDAO>,
  public val userDetailsDaoProvider: Provider<UserDetailsDAO>,
  public val gsonProvider: Provider<Gson>,
  public val analyticsManagerEngineProvider: Provider<AnalyticsManagerEngine>,
  public val cloudVariablesDaoProvider: Provider<CloudVariablesDao>,
  public val appDataDaoProvider: Provider<AppDataDAO>,
  public val promoDaoProvider: Provider<PromoDAO>,
  public val tokenDaoProvider: Provider<TokenDAO>,
  public val userComplianceDaoProvider: Provider<UserComplianceDAO>
) : Provider<SessionService> {
  public override fun `get`(): SessionService {
    // Kotlin evaluates arguments left to right, so the providers are asked in exactly this order,
    // which follows the constructor's parameters. Each call constructs a fresh SessionServiceImpl,
    // and two calls return two distinct objects.
    val result = SessionServiceImpl(appPrefProvider.get(), authenticateDaoProvider.get(),
        credentialDaoProvider.get(), userDetailsDaoProvider.get(), gsonProvider.get(),
        analyticsManagerEngineProvider.get(), cloudVariablesDaoProvider.get(),
        appDataDaoProvider.get(), promoDaoProvider.get(), tokenDaoProvider.get(),
        userComplianceDaoProvider.get())
    return result
  }
}

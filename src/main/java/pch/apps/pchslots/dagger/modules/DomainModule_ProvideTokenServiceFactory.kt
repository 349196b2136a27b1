/*
 * Wraps one TokenDAO from its provider in a new TokenServiceImpl on every get call.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.mvp.model.services.token.TokenServiceImpl
import pch.apps.pchslots.persistence.dao.token.TokenDAO

public class DomainModule_ProvideTokenServiceFactory(
  public val module: DomainModule,
  public val tokenDaoProvider: Provider<TokenDAO>
) : Provider<TokenService> {
  public override fun `get`(): TokenService {
    // A failure in the DAO provider propagates out of get unchanged.
    val result = TokenServiceImpl(tokenDaoProvider.get())
    return result
  }
}

/*
 * Supplies a TokenDAO by fetching an AppPref, a TokenBankAPI, a GameAPI and a Gson from injected
 * providers and passing them in that order to a new TokenDAOImpl.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.api.game.TokenBankAPI
import pch.apps.pchslots.persistence.dao.token.TokenDAO
import pch.apps.pchslots.persistence.dao.token.TokenDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideTokenDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<AppPref>,
        val tokenBankAPIProvider: javax.inject.Provider<TokenBankAPI>,
        val gameAPIProvider: javax.inject.Provider<GameAPI>,
        val gsonProvider: javax.inject.Provider<Gson>

) : javax.inject.Provider<TokenDAO> {

    /**
     * Every call performs all four provider lookups and returns a distinct TokenDAOImpl, and the
     * AppPref comes from the unnamed provider field.
     */
    override fun get(): TokenDAO {

        val appPref = provider.get()
        val tokenBankAPI = tokenBankAPIProvider.get()
        val gameAPI = gameAPIProvider.get()
        val gson = gsonProvider.get()

        val module = TokenDAOImpl(appPref, tokenBankAPI, gameAPI, gson)
        return module
    }
}

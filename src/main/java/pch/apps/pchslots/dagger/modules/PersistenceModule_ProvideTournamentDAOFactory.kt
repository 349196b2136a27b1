/*
 * Supplies a TournamentDAO from five dependencies: a SlotsAPI, a TournamentAPI, a LiveFeedAPI, an
 * AppPref and a Gson, each pulled from its injected provider. The get method hands them to
 * TournamentDAOImpl in the same order it fetches them and returns the new object.
 */
package pch.apps.pchslots.dagger.modules

import com.google.gson.Gson

import pch.apps.pchslots.persistence.api.game.LiveFeedAPI
import pch.apps.pchslots.persistence.api.game.SlotsAPI
import pch.apps.pchslots.persistence.api.game.TournamentAPI
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAOImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class PersistenceModule_ProvideTournamentDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<SlotsAPI>,
        val tournamentAPIProvider: javax.inject.Provider<TournamentAPI>,
        val liveFeedAPIProvider: javax.inject.Provider<LiveFeedAPI>,
        val appPrefProvider: javax.inject.Provider<AppPref>,
        val gsonProvider: javax.inject.Provider<Gson>
) : javax.inject.Provider<TournamentDAO> {

    /**
     * The unnamed provider field supplies the SlotsAPI, and each call to get constructs a fresh
     * DAO.
     */
    override fun get(): TournamentDAO {
        val slotsAPI = provider.get()
        val tournamentAPI = tournamentAPIProvider.get()
        val liveFeedAPI = liveFeedAPIProvider.get()
        val appPref = appPrefProvider.get()
        val gson = gsonProvider.get()
        val module = TournamentDAOImpl(slotsAPI, tournamentAPI, liveFeedAPI, appPref, gson)
        return module
    }



}

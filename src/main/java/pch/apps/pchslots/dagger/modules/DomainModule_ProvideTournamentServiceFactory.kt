/*
 * Supplies a TournamentService built from a tournament DAO, a LifeFeedManager and an
 * AppLoadManager. Each of the three providers is asked once per get.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentServiceImpl
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO

public class DomainModule_ProvideTournamentServiceFactory(
  public val module: DomainModule,
  public val tournamentDaoProvider: Provider<TournamentDAO>,
  public val lifeFeedManagerProvider: Provider<LifeFeedManager>,
  public val appLoadManagerProvider: Provider<AppLoadManager>
) : Provider<TournamentService> {
  public override fun `get`(): TournamentService {
    // Arguments are evaluated in the order written, so the DAO is obtained before the two
    // managers. No reference to the result is stored by the factory.
    val result = TournamentServiceImpl(tournamentDaoProvider.get(),
        lifeFeedManagerProvider.get(), appLoadManagerProvider.get())
    return result
  }
}

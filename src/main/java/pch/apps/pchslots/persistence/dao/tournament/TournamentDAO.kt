/*
 * Declares the tournament data operations as reactive calls: lookups return Single results and the
 * two writes return Completable. The prize getters and getSlotTournamentDefaultValues use RxJava 1
 * rx.Single, while the others use RxJava 2 types, so callers mixing them must bridge the two.
 * Calls that act for a player take UserCredentials.
 */
package pch.apps.pchslots.persistence.dao.tournament

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.AllTimeLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.DailyLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.TournamentPlayResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.user_stats.UserStats
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult

interface TournamentDAO {

    /**
     * page selects which slice of the feed is loaded; the paging scheme depends on the
     * implementation.
     */
    fun getLifeFeed(page: Int): Single<List<LifeFeedItem>>

    fun getDailyLeaderBoard(tournamentId: Int, round: Int): Single<DailyLeaderboard>

    fun getAllTimeLeaderBoard(): Single<AllTimeLeaderboard>

    fun getSlotTournamentDefaultValues(): rx.Single<SlotTournamentDefaultValues>

    fun getTodaySlotTournamentCashPrize(): rx.Single<Long>

    fun getTodaySlotTournamentDrawingPrize(): rx.Single<Long>

    fun getYesterdaySlotTournamentCashPrize(): rx.Single<Long>

    fun getYesterdaySlotTournamentDrawingPrize(): rx.Single<Long>

    fun getYesterdayWinners(articleId: Int): Single<YesterdayWinners>

    /**
     * All five values go into one request per spin, and an implementation may report a mismatch
     * through RxTournamentRequestFailure.
     */
    fun getSlotMachineResults(userCredentials: UserCredentials, tournamentId: Int, tournamentCount: Int, round: Int,
                              currentSpin: Int): Single<TournamentPlayResponse>

    /**
     * This is the read side of saveEndGameResult below, keyed by the same UserCredentials.
     */
    fun getCachedEndGameInfo(userCredentials: UserCredentials): Single<EndGameResult>

    fun saveEndGameResult(userCredentials: UserCredentials, endGameResult: EndGameResult): Completable

    fun getUserStats(userCredentials: UserCredentials, tournamentId: Int): Single<UserStats>

    /**
     * Takes the same SlotTournamentDefaultValues type that getSlotTournamentDefaultValues emits.
     */
    fun setPrizes(slotPrizes: SlotTournamentDefaultValues): Completable
}

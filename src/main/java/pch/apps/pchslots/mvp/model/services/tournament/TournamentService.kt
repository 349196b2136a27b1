/*
 * Declares the slot tournament operations: spin results, leaderboards, cached and saved end-game
 * results, prize amounts, the life feed, yesterday's winners and per-user stats. It mixes RxJava 1
 * types (rx.Observable, rx.Single) with RxJava 2 types (io.reactivex Single, Completable), so
 * callers must use the matching library's operators for each method.
 */
package pch.apps.pchslots.mvp.model.services.tournament

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.services.tournament.model.UserGameStats
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult

import rx.Observable

interface TournamentService {
    fun getAllTimeLeaderBoard(): Observable<MutableList<SpinResultWinner>>

    /**
     * Takes the bet, lines, reel and bonus values plus a par level range from parLevelMin to
     * parLevelMax.
     */
    fun getSlotMachineResults(userCredentials: UserCredentials, betAmount: Int, lines: Int, reel: Int, bonus: Int, parLevelMin: Int, parLevelMax: Int): Observable<SpinResult>
    fun getCachedEndGameInfo(userCredentials: UserCredentials): Single<EndGameResult>
    fun saveEndGameResult(userCredentials: UserCredentials, endGameResult: EndGameResult): Completable

    fun getSlotTournamentDefaultValues(): rx.Single<SlotTournamentDefaultValues>
    /**
     * Accepts the same SlotTournamentDefaultValues type that getSlotTournamentDefaultValues emits,
     * and completes without a value.
     */
    fun setPrizes(response: SlotTournamentDefaultValues): Completable
    /**
     * Each of these four prize getters emits a Long: yesterday or today, cash or drawing.
     */
    fun getYesterdaySlotTournamentCashPrize(): rx.Single<Long>
    fun getTodaySlotTournamentCashPrize(): rx.Single<Long>
    fun getYesterdaySlotTournamentDrawingPrize(): rx.Single<Long>
    fun getTodaySlotTournamentDrawingPrize(): rx.Single<Long>

    fun getLifeFeed(page: Int, randomize: Boolean): Observable<LifeFeedManager>
    fun getYesterdayWinners(offset: Int): Observable<DailyYesterdayWinners>

    fun getUserTournamentStats(userCredentials: UserCredentials, tournamentId: Int, stageId: Int): Observable<UserGameStats>
    fun getDailyLeaderBoard(stageId: Int): Observable<MutableList<SpinResultWinner>>
}

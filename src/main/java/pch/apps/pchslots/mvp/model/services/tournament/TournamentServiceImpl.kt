/*
 * Serves slot-tournament data by delegating to the tournament DAO and reshaping its models into
 * SpinResult, UserGameStats and lists of SpinResultWinner. Prize, default-value and end-game calls
 * pass straight through. The leaderboard, stats, yesterday-winner and life-feed calls bridge the
 * DAO's RxJava 2 Singles into RxJava 1 Observables through RxJavaInterop before mapping. A spin
 * request is the main path: the DAO response becomes a SpinResult, which is zipped with the
 * all-time board, the daily board, yesterday's winners and today's cash prize, and the merged
 * SpinResult is emitted once. Spin failures are translated into an expired-tournament result, a
 * reloaded-stats result or an RxTournamentRequestFailure, while the injected LifeFeedManager is
 * shared state that is filled in place and reused.
 */
package pch.apps.pchslots.mvp.model.services.tournament

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.services.tournament.model.UserGameStats
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.AllTimeLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.DailyLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.TournamentPlayResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.DailyYesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite.SpinResultWinner
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.user_stats.UserStats
import pch.apps.pchslots.persistence.dao.tournament.TournamentDAO
import pch.apps.pchslots.persistence.dao.tournament.exception.RxAllTimeBoardMissingException
import pch.apps.pchslots.persistence.dao.tournament.exception.RxDailyLeaderBoardMissingException
import pch.apps.pchslots.persistence.dao.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchslots.persistence.dao.tournament.exception.RxYesterdayWinnersMissingException
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

/**
 * Holds the DAO, the shared LifeFeedManager and the AppLoadManager; processLifeFeed reads the
 * AppLoadManager and mutates the LifeFeedManager.
 */
class TournamentServiceImpl constructor(private val mTournamentDao: TournamentDAO, private val
mLifeFeedManager: LifeFeedManager, private val mAppLoadManager: AppLoadManager) :
        TournamentService {

    /**
     * This call and the prize, end-game and default-value calls that follow return the DAO's
     * streams unchanged, so their values and errors are whatever the DAO produces.
     */
    override fun setPrizes(slotPrizes: SlotTournamentDefaultValues): Completable
            = mTournamentDao.setPrizes(slotPrizes)

    override fun getCachedEndGameInfo(userCredentials: UserCredentials): Single<EndGameResult> = mTournamentDao
            .getCachedEndGameInfo(userCredentials)

    override fun saveEndGameResult(userCredentials: UserCredentials,
                                   endGameResult: EndGameResult): Completable = mTournamentDao
            .saveEndGameResult(userCredentials, endGameResult)

    override fun getSlotTournamentDefaultValues(): rx.Single<SlotTournamentDefaultValues>
            = mTournamentDao.getSlotTournamentDefaultValues()

    override fun getYesterdaySlotTournamentCashPrize(): rx.Single<Long> = mTournamentDao
            .getYesterdaySlotTournamentCashPrize()

    override fun getYesterdaySlotTournamentDrawingPrize(): rx.Single<Long> = mTournamentDao
            .getYesterdaySlotTournamentDrawingPrize()

    override fun getTodaySlotTournamentCashPrize(): rx.Single<Long> = mTournamentDao
            .getTodaySlotTournamentCashPrize()

    override fun getTodaySlotTournamentDrawingPrize(): rx.Single<Long> = mTournamentDao
            .getTodaySlotTournamentDrawingPrize()

    /**
     * Flattens the all-time board's topScorers into name and score pairs; a missing board becomes
     * an empty list rather than an error.
     */
    override fun getAllTimeLeaderBoard(): Observable<MutableList<SpinResultWinner>>
            = RxJavaInterop.toV1Single(mTournamentDao.getAllTimeLeaderBoard())
                .toObservable()
                .map(this::processAllTimeLeaderBoard)
                .onErrorReturn {
                    // Only RxAllTimeBoardMissingException is treated as empty data; any other
                    // error is rethrown wrapped in a RuntimeException, so the stream still fails.
                    return@onErrorReturn if (it is RxAllTimeBoardMissingException) {
                        mutableListOf<SpinResultWinner>()
                    } else {
                        throw RuntimeException(it)
                    }
                }

    /**
     * The public entry fixes the row count at 5, which is also the cap the DAO is asked for.
     */
    override fun getDailyLeaderBoard(tournamentId: Int): Observable<MutableList<SpinResultWinner>>
            = getDailyLeaderBoard(tournamentId, 5)

    /**
     * Reads the board straight from the DAO, capped at max rows. The spin path also falls back to
     * this call whenever the board carried in the spin response cannot be reused.
     */
    private fun getDailyLeaderBoard(tournamentId: Int, max: Int)
            : Observable<MutableList<SpinResultWinner>>
            = RxJavaInterop.toV1Single(mTournamentDao.getDailyLeaderBoard(tournamentId, max))
            .toObservable()
            .map(this::processDailyLeaderBoard)
            .onErrorReturn {
                // A missing daily board yields an empty list, so the spin zip is not failed by it;
                // other errors still fail the stream.
                return@onErrorReturn if (it is RxDailyLeaderBoardMissingException) {
                    mutableListOf<SpinResultWinner>()
                } else {
                    throw RuntimeException(it)
                }
            }

    /**
     * Stats are mapped through processUserStats, which fails with RxTournamentRequestFailure on a
     * null value; unlike the leaderboard calls, no error is turned into an empty result here.
     */
    override fun getUserTournamentStats(userCredentials: UserCredentials, tournamentId: Int,
                                        tokenCost: Int): Observable<UserGameStats>
            = RxJavaInterop.toV1Single(mTournamentDao.getUserStats(userCredentials, tournamentId))
            .toObservable()
            .map(this::processUserStats)

    /**
     * A missing yesterday-winners record becomes an empty DailyYesterdayWinners, so the spin zip
     * is not failed by it.
     */
    override fun getYesterdayWinners(tournamentId: Int): Observable<DailyYesterdayWinners>
            = RxJavaInterop.toV1Single(mTournamentDao.getYesterdayWinners(tournamentId))
            .toObservable()
            .map(this::processYesterdayWinners)
            .onErrorReturn {
                return@onErrorReturn if (it is RxYesterdayWinnersMissingException) {
                    DailyYesterdayWinners()
                } else {
                    throw RuntimeException(it)
                }
            }

    /**
     * Requests one spin, enriches it with the boards and the prize, and routes every failure
     * through processErrorForTournamentSpin. The tokens argument becomes the row cap for the
     * spin's daily-board choice, and currentSpins is passed to the error handler as its third
     * argument.
     */
    override fun getSlotMachineResults(userCredentials: UserCredentials, tournamentId: Int
                                       , articleId: Int, round: Int, tokensCost: Int, currentSpins:
                                       Int, tokens: Int)
            : Observable<SpinResult>
            = RxJavaInterop.toV1Single(mTournamentDao.getSlotMachineResults(userCredentials, tournamentId,
            articleId, round, tokensCost))
            .toObservable()
            .flatMap(processSlotMachineResultsResponse(tokens))
            .onErrorResumeNext(processErrorForTournamentSpin(userCredentials, tournamentId,
                    currentSpins))

    /**
     * Any error that is not an RxTournamentRequestFailure is replaced by a fresh
     * RxTournamentRequestFailure, so the original cause never reaches the subscriber. That
     * includes a failure in any zipped source, such as the cash-prize fetch.
     */
    private fun processErrorForTournamentSpin(userCredentials: UserCredentials,
                                              tournamentId: Int, articleId: Int):
            Func1<Throwable, Observable<SpinResult>> = Func1 {
        when (it) {
            is RxTournamentRequestFailure -> {
                when (it.errorCode) {
                    // Error code 1753 is not surfaced as an error: the subscriber receives a blank
                    // SpinResult with only isTournamentExpired set.
                    1753 -> {
                        val spinResult: SpinResult = SpinResult()
                        spinResult.isTournamentExpired = true
                        Observable.just(spinResult)
                    }
                    1754 -> {
                        // Error code 1754 recovers by reloading the user's stats and wrapping them
                        // in an otherwise empty SpinResult; if that reload fails, its error
                        // reaches the subscriber.
                        getUserTournamentStats(userCredentials, tournamentId, articleId)
                                .map(this::processUserGameStats)
                    }
                    else -> {
                        //Something went wrong
                        throw RxTournamentRequestFailure()
                    }
                }
            }
            else -> {
                // Any failure that did not come from a tournament request ends up here and is
                // replaced by a new RxTournamentRequestFailure.
                throw RxTournamentRequestFailure()
            }
        }
    }

    /**
     * A null UserStats is turned into an RxTournamentRequestFailure with a message, so the
     * Observable fails instead of emitting an empty object.
     */
    private fun processUserStats(userStats: UserStats?): UserGameStats {
        val userGameStats: UserGameStats = userStats
                ?.let { transformUserStatsIntoGameStats(userStats) }
                ?: throw RxTournamentRequestFailure("There was an error while parsing the " +
                        "userStats")
        return userGameStats
    }

    /**
     * Only the last spin of round 7 triggers a fetch. For example, round 7 with 0 spins left loads
     * the board, while round 7 with 1 spin left, or round 6 with 0 left, emits an empty list at
     * once. Either branch emits a single value, which the zip needs.
     */
    private fun getAllTimeLeaderBoardObservable(round: Int, spinRemaining: Int):
            Observable<MutableList<SpinResultWinner>> {
        return if (round == 7 && spinRemaining == 0) {
            val allTimeLeaderboardRx: Observable<AllTimeLeaderboard> = RxJavaInterop
                    .toV1Single(mTournamentDao.getAllTimeLeaderBoard())
                    .toObservable()

            return allTimeLeaderboardRx
                    .map(this::processAllTimeLeaderBoard)
                    .onErrorReturn {
                        // The same handling as getAllTimeLeaderBoard: a missing board becomes an
                        // empty list, and other errors are wrapped and rethrown.
                        return@onErrorReturn if (it is RxAllTimeBoardMissingException) {
                            mutableListOf()
                        } else {
                            throw RuntimeException(it)
                        }
                    }
        } else {
            Observable.just(mutableListOf<SpinResultWinner>())
        }
    }

    /**
     * A null oldWinners gives an empty result. Otherwise both lists are copied with null names
     * replaced by an empty string, and a null scorers or tokenEarnersDrawing list simply leaves
     * its copy empty.
     */
    private fun processYesterdayWinners(yesterdayWinnersDb: YesterdayWinners):
            DailyYesterdayWinners {
        return if (yesterdayWinnersDb.oldWinners == null) {
            DailyYesterdayWinners()
        } else {
            val scorersDailyYesterdayWinner: MutableList<SpinResultWinner> = mutableListOf()
            yesterdayWinnersDb.oldWinners?.scorers?.forEach {
                val winnerName = it.name ?: ""
                scorersDailyYesterdayWinner.add(SpinResultWinner(winnerName, it.scoreRaw,
                        it.amountRaw))
            }
            val tokenEarnersDrawingDailyYesterdayWinner: MutableList<SpinResultWinner>
                    = mutableListOf()
            yesterdayWinnersDb.oldWinners?.tokenEarnersDrawing?.forEach {
                val winnerName = it.name ?: ""
                tokenEarnersDrawingDailyYesterdayWinner.add(SpinResultWinner(winnerName,
                        it.scoreRaw, it.amountRaw))
            }

            return DailyYesterdayWinners(scorersDailyYesterdayWinner,
                    tokenEarnersDrawingDailyYesterdayWinner)
        }

    }

    /**
     * A null topScorers list yields an empty list; names and scores are copied as they are.
     */
    private fun processAllTimeLeaderBoard(leaders: AllTimeLeaderboard):
            MutableList<SpinResultWinner> {
        val allTimeLeaderBoardParsed = mutableListOf<SpinResultWinner>()
        leaders.topScorers?.forEach {
            allTimeLeaderBoardParsed.add(SpinResultWinner(it.name, it.score))
        }
        return allTimeLeaderBoardParsed;
    }

    /**
     * A null leaders list yields an empty list.
     */
    private fun processDailyLeaderBoard(leaders: DailyLeaderboard):
            MutableList<SpinResultWinner> {
        val dailyLeaderBoardParsed = mutableListOf<SpinResultWinner>()
        if (leaders.leaders != null) {
            leaders.leaders?.forEach {
                dailyLeaderBoardParsed.add(SpinResultWinner(it.name, it.score))
            }
        }
        return dailyLeaderBoardParsed;
    }

    /**
     * Turns a spin response into a one-shot Observable, with the parameter serving as the
     * daily-board row cap. The zip waits for each of its five sources to emit once, so it emits
     * only after the slowest fetch, and an error in any source fails the whole spin.
     */
    private fun processSlotMachineResultsResponse(dailyTournamentMaxResults: Int): Func1<TournamentPlayResponse
    , Observable<SpinResult>> = Func1 {
        val spinResult: SpinResult = transformSlotMachineResultIntoSpinResult(it)
        // Null round and spin counts are read as 0. This keeps the round-7 check false, and in the
        // daily-board choice it counts as no spins remaining.
        val round: Int = spinResult.roundNumber ?: 0
        val spinRemaining: Int = spinResult.spinRemaining ?: 0
        // A response without a tournament uses tournamentId 0 for both the daily-board fetch and
        // the yesterday-winners fetch.
        return@Func1 Observable.zip(
                //All time leader board, only fetched after the last spin of round 7
                getAllTimeLeaderBoardObservable(round, spinRemaining),

                //Instead of getting this spin result from api again just return it
                Observable.just(spinResult),

                //Listen for user updates on daily leader board
                getDailyLeaderBoard(it.tournament?.tournamentId ?: 0, spinResult, dailyTournamentMaxResults)
                ,

                //Yesterday's winners, fetched on every spin
                getYesterdayWinners(it.tournament?.tournamentId ?: 0),

                //Get todays slot tournament prize
                getTodaySlotTournamentCashPrize().toObservable(),

                this::mergeLastSpinOfTournamentResult)

    }

    /**
     * Writes the zipped values onto the SpinResult built from the response and returns that same
     * instance. The daily board and yesterday's winners that came with the response are replaced
     * by the values chosen or fetched for the zip.
     */
    private fun mergeLastSpinOfTournamentResult(allTimeLeaderBoard: MutableList<SpinResultWinner>,
                                                spinResult: SpinResult,
                                                dailyLeaderBoard: MutableList<SpinResultWinner>?
                                                , yesterdayWinner: DailyYesterdayWinners,
                                                todayCashFrenzyWinnersPrize: Long):
            SpinResult {

        spinResult.dailyLeaderBoard = dailyLeaderBoard
        spinResult.allTimeLeaderBoard = allTimeLeaderBoard
        spinResult.todayCashPrize = todayCashFrenzyWinnersPrize
        // The yesterday's winners parsed from the spin response are overwritten here by the
        // separately fetched topScorers.
        spinResult.yesterdayWinners = yesterdayWinner.topScorers
        spinResult.yesterdayDrawingWinners = yesterdayWinner.tokenEarnersDrawing

        return spinResult
    }

    /**
     * Avoids an extra request where possible. With no leaders in the response, it always fetches.
     * With leaders, it keeps the whole list when spins remain above 0, keeps the first max rows
     * when no spins remain and there are at least max rows, and otherwise fetches. With max 5: 8
     * rows and 0 left gives rows 0 to 4, while 3 rows and 0 left triggers a DAO fetch.
     */
    private fun getDailyLeaderBoard(tournamentId: Int, spinResult: SpinResult,
                                    dailyTournamentMaxResults: Int)
            : Observable<MutableList<SpinResultWinner>> = spinResult.dailyLeaderBoard
            ?.let {
                // This is parsed as (spinRemaining ?: 0) > 0, so a null count is treated as zero
                // and the flag is true whenever spins remain.
                val isLastRound: Boolean = spinResult.spinRemaining ?: 0 > 0
                if (isLastRound) {
                    return@let Observable.just(it)
                } else if (it.size >= dailyTournamentMaxResults) {
                    // subList is a view over the first max rows of the response list, not a copy.
                    Observable.just(
                            spinResult.dailyLeaderBoard!!
                                    .subList(0, dailyTournamentMaxResults))
                } else {
                    getDailyLeaderBoard(tournamentId, dailyTournamentMaxResults)
                }
            } ?: getDailyLeaderBoard(tournamentId, dailyTournamentMaxResults)

    /**
     * Wraps the reloaded stats in an otherwise empty SpinResult, for the 1754 recovery path.
     */
    private fun processUserGameStats(userGameStats: UserGameStats): SpinResult {
        val spinResult = SpinResult()
        spinResult.userGameStats = userGameStats
        return spinResult
    }

    /**
     * The shared manager is returned without a request when its lifeFeed is set and forceCall is
     * false. requestCode is used only for the DAO call.
     */
    override fun getLifeFeed(requestCode: Int, forceCall: Boolean): Observable<LifeFeedManager> {
        return if (mLifeFeedManager.lifeFeed != null && !forceCall) {
            Observable.just(mLifeFeedManager)
        } else {
            RxJavaInterop.toV1Single(mTournamentDao.getLifeFeed(requestCode))
                    .toObservable()
                    .map(this::processLifeFeed)
        }
    }

    /**
     * Falls back to an empty config map and an empty base URL when the app-load data lacks them.
     * It then initialises the shared manager in place and returns that same instance, so every
     * holder of the manager sees the latest init.
     */
    private fun processLifeFeed(lifeFeed: List<LifeFeedItem>): LifeFeedManager {
        val lifeFeedConfigMap = mAppLoadManager.v26Config?.lifeFeedConfigMap?.let {
            return@let mAppLoadManager.v26Config!!.lifeFeedConfigMap!!
        } ?: mutableMapOf()

        mLifeFeedManager.init(lifeFeed,
                lifeFeedConfigMap,
                mAppLoadManager.baseUrl ?: "")

        return mLifeFeedManager
    }

    /**
     * Copies the spin response field by field, so most values stay null when a nested level is
     * absent. The stop positions, yesterday's winners and prize below get defaults instead.
     */
    private fun transformSlotMachineResultIntoSpinResult(
            result: TournamentPlayResponse): SpinResult {
        val spinResult: SpinResult = SpinResult()

        val stopPositions: MutableList<Int> = mutableListOf()

        //Get stopping positions
        result.result?.reelResults?.forEach {
            // A missing reel-result list gives an empty stop-position list, and a null
            // symbolPosition is stored as 0.
            stopPositions.add(it.symbolPosition ?: 0)
        }
        spinResult.stoppingPositions = stopPositions

        //Get payline results if it exists
        spinResult.paylines = result.result?.payLineResults

        //Get score credited for spin
        spinResult.scoreCreditedForSpin = result.result?.payoutResult?.scoreCredited

        //Get reel definitions
        spinResult.reelDefinitions = result.result?.reelDefinitions

        //Get token payout for completed round
        spinResult.tokenPayoutForCompleteRound = result.tokenPayout

        //Get round score
        spinResult.roundScore = result.round?.score

        //Get current spin
        spinResult.currentSpin = result.status?.spin

        //Get spin Remaining
        spinResult.spinRemaining = result.status?.spinsRemaining

        //Get tournament tokens
        spinResult.tournamentTokens = result.tournament?.tokens

        //Get tournament daily tokens
        spinResult.dailyTokens = result.tournament?.dailyTokens

        //Get tournament score
        spinResult.tournamentScore = result.tournament?.score

        //Get daily high score
        spinResult.dailyHighScore = result.dailyHighScore

        //Get all time high score
        spinResult.allTimeHighScore = result.allTimeHighScore

        //Get round
        spinResult.roundNumber = result.round?.roundNumber

        //Get hascashfrenzy
        spinResult.hasCashFrenzyEntry = result.hasCashFrenzyEntry() ?: false


        //Get leaders for tournament
        result.leaders?.let {
            //If there is leaders data put it into the object
            val dailyLeaderBoard = mutableListOf<SpinResultWinner>()
            // dailyLeaderBoard is set only when the response has leaders; leaving it null makes
            // getDailyLeaderBoard fetch from the DAO.
            result.leaders?.forEach {
                val winner: SpinResultWinner = SpinResultWinner()
                winner.name = it.name
                winner.score = it.score
                dailyLeaderBoard.add(winner)
            }
            spinResult.dailyLeaderBoard = dailyLeaderBoard
        }

        //Get yesterdays winners for current tournament
        val yesterdayWinners = mutableListOf<SpinResultWinner>()
        // yesterdayWinners is always a list, empty when the response has none, although the merge
        // step replaces it later.
        result.yesterdaysWinners?.let {
            result.yesterdaysWinners?.forEach {
                val winner: SpinResultWinner = SpinResultWinner()
                winner.name = it.name
                winner.score = it.score
                yesterdayWinners.add(winner)
            }
        }
        spinResult.yesterdayWinners = yesterdayWinners

        //Get prize if we have one
        val prize: SpinResult.Prize = result.result?.prize?.let {
            // isCash is true only for the exact code CASH; a null code counts as false.
            val isCash = it.code?.let {
                return@let it == "CASH"
            } ?: false
            val wonPrize = SpinResult.Prize(it.prizeValue,
                    isCash,
                    it.claimCode,
                    result.result?.winningSpriteSheetPath ?: "")
            // Every won prize gets the same sprite icon name, regardless of its value.
            wonPrize.spriteIconName = "10.png"
            return@let wonPrize
        } ?: SpinResult.Prize(0, false, "", "")
        Timber.d("The prize is %s", prize.value)
        // With no prize in the response, the stored prize has value 0, isCash false, and an empty
        // claim code and sprite path.
        spinResult.prize = prize

        return spinResult
    }

    /**
     * Every null nested stat becomes 0, so callers cannot tell a missing value from a real zero.
     */
    private fun transformUserStatsIntoGameStats(userStats: UserStats): UserGameStats {
        val userGameStats = UserGameStats()

        userGameStats.allTimeHighScore = userStats.allTimeHighScore ?: 0
        userGameStats.dailyHighScore = userStats.dailyHighScore ?: 0
        userGameStats.currentSpin = userStats.status?.spin ?: 0
        userGameStats.spinsRemaining = userStats.status?.spinsRemaining ?: 0
        userGameStats.roundNumber = userStats.round?.roundNumber ?: 0
        userGameStats.roundScore = userStats.round?.score ?: 0
        userGameStats.tournamentScore = userStats.tournament?.score ?: 0
        userGameStats.tournamentTokens = userStats.tournament?.tokens ?: 0
        userGameStats.tournamentDailyTokens = userStats.tournament?.dailyTokens ?: 0
        userGameStats.completedToday = userStats.tournament?.completedToday ?: 0
        userGameStats.dailyPlayLimit = userStats.tournament?.playLimit ?: 0
        userGameStats.articleId = userStats.round?.articleId ?: 0

        return userGameStats
    }
}

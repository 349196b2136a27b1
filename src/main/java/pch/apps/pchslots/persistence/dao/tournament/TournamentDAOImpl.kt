/*
 * Fetches tournament data (live feed pages, daily and all-time leaderboards, yesterday's winners,
 * spin results and user stats) from three injected APIs, and turns each HTTP response into a model
 * or a typed exception. Every network method maps its response the same way. A 200 body is decoded
 * with Gson, and a decoding failure is logged through ServiceUtils.logError and rethrown. Any
 * other status is turned into a message by ServiceUtils.parseErrorMessage and thrown. Prize
 * amounts are read from and written to AppPref. One end-game result is kept in memory, keyed by
 * the user's gmt, so a save must come before a read for that read to return anything but an empty
 * EndGameResult.
 */
package pch.apps.pchslots.persistence.dao.tournament

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.tournament.model.SlotTournamentDefaultValues
import pch.apps.pchslots.persistence.api.game.LiveFeedAPI
import pch.apps.pchslots.persistence.api.game.SlotsAPI
import pch.apps.pchslots.persistence.api.game.TournamentAPI
import pch.apps.pchslots.persistence.cache.GmtData
import pch.apps.pchslots.persistence.dao.base.BaseMidTierDAO
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.base.model.Error
import pch.apps.pchslots.persistence.dao.slot_machine.exception.RxSlotMachineRequestFailure
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedItem
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.AllTimeLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.DailyLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.TournamentPlayResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchslots.persistence.dao.slot_machine.model.user_stats.UserStats
import pch.apps.pchslots.persistence.dao.tournament.exception.RxAllTimeBoardMissingException
import pch.apps.pchslots.persistence.dao.tournament.exception.RxDailyLeaderBoardMissingException
import pch.apps.pchslots.persistence.dao.tournament.exception.RxTournamentRequestFailure
import pch.apps.pchslots.persistence.dao.tournament.exception.RxYesterdayWinnersMissingException
import pch.apps.pchslots.persistence.dao.tournament.model.EndGameResult
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

/**
 * The appPref parameter has no val because it is passed to BaseMidTierDAO, and the class body
 * reads it through the inherited member. Network methods return io.reactivex types, while the
 * prize getters return rx.Single, so callers of those getters must work with the older Rx API.
 */
class TournamentDAOImpl constructor(
    private val slotsApi: SlotsAPI,
    private val tournamentApi: TournamentAPI,
    private val liveFeedApi: LiveFeedAPI,
    appPref: AppPref,
    private val gson: Gson
) : BaseMidTierDAO(appPref), TournamentDAO {

    /**
     * Holds at most one saved end-game result with the gmt it was saved under. It lives only as
     * long as this instance and is null until saveEndGameResult runs.
     */
    private var endGameResultCache: GmtData<EndGameResult>?=null

    /**
     * Prefixes and model names used to build the messages handed to ServiceUtils.logError.
     */
    object Tags {
        const val tag = "TournamentDAOImpl"
        const val userStatsTag = "UserStats"
        const val tournamentPlayResponseTag = "TournamentPlayResponse"
        const val allTimeLeaderboardTag = "AllTimeLeaderboard"
        const val yesterdayWinnersTag = "YesterdayWinners"
        const val lifeFeedItemTag = "LifeFeedItem"
        const val dailyLeaderboardTag = "DailyLeaderboard"
    }

    /**
     * The page number is passed to liveFeedApi unchanged. The response is only inspected when the
     * returned Single is subscribed.
     */
    override fun getLifeFeed(page: Int): Single<List<LifeFeedItem>> {
        return liveFeedApi.get(page)
            .map { response ->
                when (response.code()) {
                    // Only an exact 200 is decoded; any other code, including other 2xx codes,
                    // goes to the error branch.
                    200 ->
                        try {
                            // A TypeToken is needed because a generic List class literal would
                            // lose its element type. Without it, Gson would produce maps instead
                            // of LifeFeedItem objects.
                            gson.fromJson<List<LifeFeedItem>>(
                                response.body()!!.bytes().toString(Charsets.UTF_8),
                                object : TypeToken<List<LifeFeedItem>>() {}.type
                            ) as List<LifeFeedItem>
                        } catch (e: Exception) {
                            // A missing body (the !! above) or malformed JSON both end up here and
                            // surface as RxTournamentRequestFailure wrapping the cause.
                            ServiceUtils.logError(appPref, "${Tags.tag}: Error parsing parseUserStats response to ${Tags.lifeFeedItemTag}", e)
                            throw RxTournamentRequestFailure(e)
                        }
                    else -> {
                        // A non-200 reply is not logged through ServiceUtils here; the parsed
                        // message becomes the failure's argument.
                        val message = ServiceUtils.parseErrorMessage(response)
                        throw RxTournamentRequestFailure(message)
                    }
                }
            }

    }

    /**
     * tournamentId and round go straight to the API. A non-200 reply fails with a type specific to
     * the daily board, so callers can tell it apart from a decoding failure.
     */
    override fun getDailyLeaderBoard(tournamentId: Int, round: Int): Single<DailyLeaderboard> {
        return slotsApi.getTournamentDailyLeaderBoard(tournamentId, round)
            .map { response ->
                when (response.code()) {
                    200->{
                           try {
                               gson.fromJson(
                                   response.body()!!.bytes().toString(Charsets.UTF_8),
                                   DailyLeaderboard::class.java
                               )
                           } catch (e: Exception) {
                               ServiceUtils.logError(appPref, "${Tags.tag}: Error parsing parseUserStats response to ${Tags.dailyLeaderboardTag}", e)
                               throw RxTournamentRequestFailure(e)
                           }
                    }
                    else->{
                        // Non-200 replies are logged through Timber as a warning, and the Single
                        // then fails with RxDailyLeaderBoardMissingException.
                        val message = ServiceUtils.parseErrorMessage(response)
                        Timber.w("There was an error while getting the yesterday winners, returning null, error: %s", message)
                        throw RxDailyLeaderBoardMissingException(message)
                    }


                }
            }
    }

    /**
     * The request always passes the fixed argument 5. A decoding error fails with
     * RxTournamentRequestFailure and a non-200 status with RxAllTimeBoardMissingException.
     */
    override fun getAllTimeLeaderBoard(): Single<AllTimeLeaderboard> {
        return slotsApi.getTournamentAllTimeLeaderboard(5)
            .map { response ->
                when (response.code()) {
                200->{
                   try {
                       gson.fromJson(
                           response.body()!!.bytes().toString(Charsets.UTF_8),
                           AllTimeLeaderboard::class.java
                       )
                   } catch (e: Exception) {
                       ServiceUtils.logError(appPref,"${Tags.tag}: Error parsing parseAllTimeLeaderBoard response to ${Tags.allTimeLeaderboardTag}", e)
                       throw RxTournamentRequestFailure(e)
                   }
                }
                    else->{
                       val message = ServiceUtils.parseErrorMessage(response)
                       Timber.w("There was an error while getting the yesterday winners, returning null, error: %s", message)
                       throw RxAllTimeBoardMissingException(message)
                   }
                }
            }
    }

    /**
     * fromCallable reads the four stored prize values when the Single is subscribed, not when this
     * method is called, so each subscription sees the values current at that moment.
     */
    override fun getSlotTournamentDefaultValues(): rx.Single<SlotTournamentDefaultValues> = rx.Single.fromCallable {
        SlotTournamentDefaultValues(
            appPref.getTodaySlotTournamentCashPrize(),
            appPref.getTodaySlotTournamentDrawingPrize(),
            appPref.getYesterdaySlotTournamentCashPrize(),
            appPref.getYesterdaySlotTournamentDrawingPrize()
        )
    }

    /**
     * Each of these getters wraps a single AppPref read in the same lazy way as
     * getSlotTournamentDefaultValues.
     */
    override fun getTodaySlotTournamentCashPrize(): rx.Single<Long> = rx.Single.fromCallable {
        appPref.getTodaySlotTournamentCashPrize()
    }

    override fun getTodaySlotTournamentDrawingPrize(): rx.Single<Long> = rx.Single.fromCallable {
        appPref.getTodaySlotTournamentDrawingPrize()
    }

    override fun getYesterdaySlotTournamentCashPrize(): rx.Single<Long> = rx.Single.fromCallable {
        appPref.getYesterdaySlotTournamentCashPrize()
    }

    override fun getYesterdaySlotTournamentDrawingPrize(): rx.Single<Long> = rx.Single.fromCallable {
        appPref.getYesterdaySlotTournamentDrawingPrize()
    }

    /**
     * Unlike the other fetchers, both the decoding error and the non-200 error fail with the same
     * RxYesterdayWinnersMissingException, once wrapping the cause and once carrying the message.
     */
    override fun getYesterdayWinners(articleId: Int): Single<YesterdayWinners> {
        return tournamentApi.getWinnersArticle(articleId)
            .map { response ->
                              when (response.code()) {
                                    200->{
                                        try {
                                               gson.fromJson(
                                                  response.body()!!.bytes().toString(Charsets.UTF_8),
                                                   YesterdayWinners::class.java
                                                )
                                             } catch (e: Exception) {
                                                 ServiceUtils.logError(appPref, "${Tags.tag}: Error parsing parseYesterdayWinners response to ${Tags.yesterdayWinnersTag}", e)
                                                 throw RxYesterdayWinnersMissingException(e)
                                             }
                           }
                                    else->{
                                        val message = ServiceUtils.parseErrorMessage(response)
                                        Timber.w("There was an error while getting the yesterday winners, returning null, error: $message")
                                        throw RxYesterdayWinnersMissingException(message)
                                  }

                    }
            }
    }

    /**
     * Builds a form map and posts one tournament spin. The result is a TournamentPlayResponse on
     * 200, and every other outcome fails the Single.
     */
    override fun getSlotMachineResults(
        userCredentials: UserCredentials,
        tournamentId: Int,
        tournamentCount: Int,
        round: Int,
        currentSpin: Int
    ): Single<TournamentPlayResponse> {
        // The map is filled in a fixed order. CurrentSpin, Round and TournamentCount are put after
        // the two helper calls, so if a helper adds one of those keys, the value set here replaces
        // it.
        val mapParams = HashMap<String, String>()
        mapParams["Gmt"] = userCredentials.gmt
        mapParams["Emh"] = userCredentials.email
        mapParams["TournamentId"] = tournamentId.toString()
        addPlatformHeaders(mapParams)
        addEmailHubParams(appPref, gson, mapParams, false)
        mapParams["CurrentSpin"] = currentSpin.toString()
        mapParams["Round"] = round.toString()
        mapParams["TournamentCount"] = "$tournamentCount"
        // The map is built eagerly when this method is called; only the network call and the
        // mapping wait for subscription.
        return slotsApi.postTournamentPlay(mapParams)
            .map { response ->
                val responseCode = response.code()
                // Three cases: 200 is decoded as the play response, 400 to 499 reads the error
                // body, and anything else (for example 302 or 500) uses the generic error message.
                when {
                    responseCode == 200 -> {
                        try {
                            gson.fromJson(
                                response.body()!!.bytes().toString(Charsets.UTF_8),
                                TournamentPlayResponse::class.java
                            )
                        } catch (e: Exception) {
                            ServiceUtils.logError(appPref, "${Tags.tag}: Error parsing parseTournamentPlayResponse response to ${Tags.tournamentPlayResponseTag}", e)
                            // A 200 that cannot be decoded fails with RxSlotMachineRequestFailure
                            // rather than the tournament failure type, unlike the other branches.
                            throw RxSlotMachineRequestFailure(e)
                        }
                    }
                    response.code() in 400..499 -> {
                        // For client errors the details are in errorBody, not body, so the
                        // server's Error JSON is decoded from there.
                        val errors = try {
                            gson.fromJson(
                                response.errorBody()!!.bytes().toString(Charsets.UTF_8),
                                Error::class.java
                            )
                        } catch (e: Exception) {
                            ServiceUtils.logError(
                                appPref,
                                "${Tags.tag}: Error parsing parseTournamentPlayResponse response to ${Tags.tournamentPlayResponseTag}",
                                e
                            )
                            throw RxSlotMachineRequestFailure(e)
                        }
                        // The decoded error code decides which failure to throw. A null code falls
                        // through to the else branch.
                        when (errors.code) {
                            // For codes 1754 and 1753 the numeric code itself is passed to
                            // RxTournamentRequestFailure, so callers can react to it. Every other
                            // 4xx code gets the same fixed text.
                            1754, 1753 -> {
                                throw RxTournamentRequestFailure(
                                    errors.code!!
                                )
                            }
                            else -> {
                                throw RxTournamentRequestFailure("Server controlled error, spin number/ round are incorrect")
                            }
                        }
                    }
                    else -> {
                        // Covers every status that is neither 200 nor in 400..499.
                        val errorMessage = ServiceUtils.parseErrorMessage(response)
                        throw RxTournamentRequestFailure(errorMessage)
                    }
                }
            }


    }

    /**
     * Reads the cache when this method is called, because Single.just takes a value that has
     * already been computed, not a deferred one.
     */
    override fun getCachedEndGameInfo(userCredentials: UserCredentials): Single<EndGameResult> {
        // The cached result only applies to the user it was saved for
        val result: EndGameResult =
            if(endGameResultCache?.gmt==userCredentials.gmt)
                // The gmt matches but nothing was stored, so the caller still gets an empty
                // EndGameResult instead of null.
                endGameResultCache?.data ?: EndGameResult()
            else
                EndGameResult()
        return  Single.just(result)
    }

    /**
     * Nothing is cached until the Completable is subscribed, since fromAction defers the
     * assignment.
     */
    override fun saveEndGameResult(userCredentials: UserCredentials, endGameResult: EndGameResult): Completable {
       return  Completable.fromAction {
          // Each save replaces the previous entry, so a result saved for a second gmt discards the
          // first user's result.
          endGameResultCache=GmtData(userCredentials.gmt,endGameResult)
       }
    }

    /**
     * Sends the same Gmt, Emh and TournamentId keys and platform headers as the spin request, but
     * without the email-hub or spin-count parameters.
     */
    override fun getUserStats(userCredentials: UserCredentials, tournamentId: Int): Single<UserStats> {
    val mapParams = HashMap<String, String>()
    mapParams["Gmt"] = userCredentials.gmt
    mapParams["Emh"] = userCredentials.email
    mapParams["TournamentId"] = "$tournamentId"
    addPlatformHeaders(mapParams)
    return slotsApi.postTournamentUserStats(mapParams)
        .map { response ->
            when (response.code()) {
                // A 200 whose body is missing or malformed fails with RxTournamentRequestFailure,
                // the same type used for non-200 replies, so callers cannot tell the two apart by
                // type.
                200 ->
                    try {
                        gson.fromJson(
                            response.body()!!.bytes().toString(Charsets.UTF_8),
                            UserStats::class.java
                        )
                    } catch (e: Exception) {
                        ServiceUtils.logError(appPref, "${Tags.tag}: Error parsing parseUserStats response to ${Tags.userStatsTag}", e)
                        throw RxTournamentRequestFailure(e)
                    }
                else -> {
                    val message = ServiceUtils.parseErrorMessage(response)
                    throw RxTournamentRequestFailure(message)
                }
            }
        }

      }

    /**
     * Stores all four prize amounts in one AppPref call, in the order today cash, today drawing,
     * yesterday cash, yesterday drawing. The write runs only on subscription, and the callable's
     * result is ignored.
     */
    override fun setPrizes(slotPrizes: SlotTournamentDefaultValues): Completable {
       return Completable.fromCallable{
           appPref.setSlotTournamentPrizes(slotPrizes.todayCashPrize, slotPrizes.todayDrawingPrize,
               slotPrizes.yesterdayCashPrize, slotPrizes.yesterdayDrawingPrize)
       }
    }




}

/*
 * Implements the sweep calls over the game API. Each method puts the user's email and Gmt values,
 * the game id and the platform headers into one header map, posts it, and maps the raw HTTP
 * response inside the returned Single. A 200 body is read as a string, logged and parsed with
 * Gson. Any other code turns the error body into a typed exception, which the Single emits as an
 * error. Score submission differs: a parse failure still gives an OK result with zero tokens, and
 * two error codes give a non-failing result.
 */
package pch.apps.pchslots.persistence.dao.sweep

import android.text.TextUtils

import com.google.gson.Gson

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.dao.base.BaseMidTierDAO
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.sweep.exception.RxGameCompleteFailedException
import pch.apps.pchslots.persistence.dao.sweep.exception.RxSweepStartFailedException
import pch.apps.pchslots.persistence.dao.sweep.model.GameCompleteResponse
import pch.apps.pchslots.persistence.dao.sweep.model.SweepResponse
import pch.apps.pchslots.persistence.dao.token.exception.RxGameScoreSubmitionFailedException
import pch.apps.pchslots.persistence.dao.token.model.GameScoreSubmitResponse
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

import timber.log.Timber

/**
 * Gson parses the response bodies and gameAPI sends the requests. appPref goes to the base class
 * and is reused for error logging and the email-hub parameters.
 */
class SweepDAOImpl (private val gson: Gson, private val gameAPI : GameAPI, appPref: AppPref ) : BaseMidTierDAO(appPref), SweepDAO {

    /**
     * Emits the parsed array of sweep entries. A non-200 code or an unreadable body fails the
     * Single with RxSweepStartFailedException.
     */
    override fun submitSweep(userCredentials: UserCredentials, gameId: Int): Single<Array<SweepResponse>>{
        val headers = HashMap<String, String>()
        headers["Emh"] = userCredentials.email
        headers["Gmt"] = userCredentials.gmt
        headers["GameId"] = gameId.toString()
        addPlatformHeaders(headers)
        // completeSweep skips this call, so only the start and score requests carry these
        // parameters.
        addEmailHubParams(appPref, gson,headers, false)
        return gameAPI.postStart(headers).map { response ->
            if (response.code() == 200) {
                try {
                    // The !! throws when the body is null, and the catch below wraps that in
                    // RxSweepStartFailedException just like a JSON error. bytes() consumes the
                    // body, so it is read only once.
                    val responseBody = String(response.body()!!.bytes())
                    Timber.d("Start Sweeps Response: " + responseBody)

                    // The array class token lets Gson read a top-level JSON array: for example,
                    // [{...},{...}] gives two SweepResponse elements.
                    return@map gson.fromJson<Array<SweepResponse>>(responseBody, Array<SweepResponse>::class.java)
                } catch (e: Exception) {
                    val suffix = Tags.tagSweepDAOImpl + ": Error parsing startSweeps response to " + Tags.tagSweepResponse
                    ServiceUtils.logError(appPref, suffix, e)
                    throw RxSweepStartFailedException(e)
                }

            } else {
                // Non-200 codes, such as 500, never reach the parser; the error body text becomes
                // the exception payload.
                val errorBody = ServiceUtils.getErrorBody(response)
                throw RxSweepStartFailedException(errorBody)
            }
        }
    }

    /**
     * Follows the same flow as submitSweep, but with a String game id, no email-hub parameters and
     * a single GameCompleteResponse object. Failures raise RxGameCompleteFailedException.
     */
    override fun completeSweep(userCredentials: UserCredentials, gameID: String): Single<GameCompleteResponse> {
        val headers = HashMap<String, String>()
        headers["Emh"] = userCredentials.email
        headers["Gmt"] = userCredentials.gmt
        headers["GameId"] = gameID
        addPlatformHeaders(headers)
        return gameAPI.postComplete(headers).map { responseBodyResponse ->
            if (responseBodyResponse.code() == 200) {
                try {
                    val responseBody = String(responseBodyResponse.body()!!.bytes())
                    Timber.d("Game Complete Response: " + responseBody)
                    return@map gson.fromJson(responseBody, GameCompleteResponse::class.java)
                } catch (exception: Exception) {
                    val suffix = Tags.tagSweepDAOImpl + ": Error parsing Game Complete response to " + Tags.tagGameCompleteResponse
                    ServiceUtils.logError(appPref, suffix, exception)
                    throw RxGameCompleteFailedException(exception)
                }

            } else {
                val errorBody = ServiceUtils.getErrorBody(responseBodyResponse)
                throw RxGameCompleteFailedException(errorBody)
            }
        }
    }

    /**
     * Sends the score with the game id and maps the reply to a TokenRewardResult. The result is a
     * payout with OK, zero with EXCEED_DAILY_LIMIT, or an error.
     */
    override fun submitScoreForTokens(
        userCredentials: UserCredentials,
        gameID: String,
        score: String
    ): Single<TokenRewardResult> {
        val headers = HashMap<String, String>()
        var streakSource: String? = null
        headers["Emh"] = userCredentials.email
        headers["Gmt"] = userCredentials.gmt
        headers["GameId"] = gameID
        headers["Score"] = score
        addPlatformHeaders(headers)
        addEmailHubParams(appPref, gson,headers, false)
        // Set after the shared headers, so it replaces any DeviceType key they added.
        headers["DeviceType"] = "Mobile"
        if (!TextUtils.isEmpty(streakSource)) {
            headers["Source"] = streakSource!!
        }

        return gameAPI.postScoreSubmit(headers).map { responseBodyResponse ->
                    if (responseBodyResponse != null && responseBodyResponse.code() == 200) {
                        // Starts at "0", so a null body or a parse error still returns OK with
                        // zero tokens instead of failing the Single.
                        var tokenPayout = "0"
                        try {
                            val responseBody =
                                String(responseBodyResponse.body()!!.bytes())
                            tokenPayout =
                                gson.fromJson(responseBody, GameScoreSubmitResponse::class.java)
                                    .tokenPayout
                            try {
                                Timber.d("submitGameScore response %s ", responseBody)
                            } catch (exception: Exception) {
                                ServiceUtils.logError(
                                    appPref,
                                    "SweepDAOImpl: Error  extractSubmitScoreTokenPayout to GameScoreSubmitResponse",
                                    exception
                                )
                            }
                        } catch (exception: Exception) {
                            ServiceUtils.logError(
                                appPref,
                                "SweepDAOImpl: Error  extractSubmitScoreTokenPayout to GameScoreSubmitResponse",
                                exception
                            )
                        }
                        // Reached after both successful and failed parsing; only tokenPayout
                        // differs between them.
                        return@map TokenRewardResult(tokenPayout, TokenRewardResult.Status.OK)
                    } else {
                        val errorBody =
                            ServiceUtils.getErrorBody(responseBodyResponse)
                        // These error codes mean the daily limit was reached and are not treated as failures
                        if (errorBody.contains("2006") || errorBody.contains(
                                "2008"
                            )
                        ) {
                            return@map TokenRewardResult(
                                "0",
                                TokenRewardResult.Status.EXCEED_DAILY_LIMIT
                            )
                        }

                        // Every other non-200 reply fails the Single with the error body text.
                        throw RxGameScoreSubmitionFailedException(errorBody)
                    }
                }

    }

    /**
     * Names used only to build the log messages in the start and complete parsing catch blocks.
     */
    object Tags {
        val tagSweepDAOImpl = "SweepDAOImpl"
        val tagSweepResponse = "SweepResponse"
        val tagGameCompleteResponse = "GameCompleteResponse"
    }
}

/*
 * Fetches token balances and submits scores for token rewards, turning raw HTTP responses into
 * models or typed errors. Each request builds a String map starting from the credentials' email
 * and gmt. The API call returns a Single of a retrofit Response, and a SingleMap wraps it with a
 * function that branches on the status code. Exceptions thrown inside those functions reach
 * subscribers as errors.
 */
package pch.apps.pchslots.persistence.dao.token

import com.google.gson.Gson

import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleMap

import java.util.HashMap

import kotlin.text.Charsets

import okhttp3.ResponseBody

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.api.game.GameAPI
import pch.apps.pchslots.persistence.api.game.TokenBankAPI
import pch.apps.pchslots.persistence.dao.base.BaseMidTierDAO
import pch.apps.pchslots.persistence.dao.base.ServiceUtils
import pch.apps.pchslots.persistence.dao.token.exception.RxGameScoreSubmitionFailedException
import pch.apps.pchslots.persistence.dao.token.exception.RxInvalidTokenBalance
import pch.apps.pchslots.persistence.dao.token.exception.RxMissingTokenBalanceException
import pch.apps.pchslots.persistence.dao.token.model.GameScoreSubmitResponse
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

import retrofit2.Response

import timber.log.Timber

class TokenDAOImpl(appPref: AppPref,
                   val tokenBankAPI: TokenBankAPI,
                   val gameAPI: GameAPI,
                   val mGson: Gson) : BaseMidTierDAO(appPref), TokenDAO {

    override fun getTokenBalance(userCredentials: UserCredentials): SingleMap<*, TokenBalance> {
        val params = HashMap<String, String>()
        params.put("Emh", userCredentials.email)
        params.put("Gmt", userCredentials.gmt)
        return SingleMap(tokenBankAPI.postBalance(params), Function<Response<ResponseBody>, TokenBalance> { response ->

            if (response.code() == 200) {
                try {
                    mGson.fromJson(response.body()!!.bytes().toString(Charsets.UTF_8), TokenBalance::class.java)
                } catch (e: Exception) {
                    ServiceUtils.logError(appPref, "${Tags.tokenDaoTag}: Error parsing parseTokenBalance response to ${Tags.tokenBalanceTag}", e)
                    throw RxInvalidTokenBalance(e)
                }
            } else if (response.code() == 500) {
                throw RxMissingTokenBalanceException()
            } else {
                throw RxInvalidTokenBalance(ServiceUtils.getErrorBody(response))
            }
        })
    }

    /**
     * Deferred: the save runs each time the Completable is subscribed, passing null as the header
     * token.
     */
    override fun invalidateASAuthToken(): CompletableFromAction = CompletableFromAction(Action {
        ServiceUtils.saveAppSweepHeaderToken(appPref, null, mGson)
    })

    override fun submitScoreForTokens(userCredentials: UserCredentials, gameID: String, score: String): SingleMap<*, TokenRewardResult> {
        val params = HashMap<String, String>()
        params.put("Emh", userCredentials.email)
        params.put("Gmt", userCredentials.gmt)
        params.put("GameId", gameID)
        params.put("Score", score)
        // The base-class helpers add further entries to this same map before the request is sent.
        addPlatformHeaders(params)
        addEmailHubParams(appPref, mGson, params, false)
        // Put last, so it replaces any DeviceType value the helpers above may have added.
        params.put("DeviceType", "Mobile")
        return SingleMap(gameAPI.postScoreSubmit(params), Function<Response<ResponseBody>, TokenRewardResult> { response ->
            if (response.code() == 200) {
                // A 200 always yields Status.OK: if the body is absent or unparsable, the error is
                // only logged and the payout stays "0".
                var tokenPayout = "0"
                try {
                    val json = response.body()!!.bytes().toString(Charsets.UTF_8)
                    val gameScoreResponse = mGson.fromJson(json, GameScoreSubmitResponse::class.java)
                    tokenPayout = gameScoreResponse.tokenPayout
                    Timber.d("submitGameScore response $json")
                } catch (e: Exception) {
                    ServiceUtils.logError(appPref, "${Tags.tokenDaoTag}: Error extractSubmitScoreTokenPayout to ${Tags.gameScoreSubmitResponseTag}", e)
                }
                TokenRewardResult(tokenPayout, TokenRewardResult.Status.OK)
            } else {
                val errorBody = ServiceUtils.getErrorBody(response)
                // Codes are found by substring search over the error body text; either one gives a
                // normal EXCEED_DAILY_LIMIT result with a "0" payout, while every other non-200
                // response is emitted as an error.
                if (errorBody.contains("2006") || errorBody.contains("2008")) {
                    TokenRewardResult("0", TokenRewardResult.Status.EXCEED_DAILY_LIMIT)
                } else {
                    throw RxGameScoreSubmitionFailedException(errorBody)
                }
            }
        })
    }

    object Tags {
        @JvmField
        val tokenDaoTag: String = TokenDAOImpl::class.java.simpleName
        @JvmField
        val gameScoreSubmitResponseTag: String = GameScoreSubmitResponse::class.java.simpleName
        @JvmField
        val tokenBalanceTag: String = TokenBalance::class.java.simpleName
    }

}

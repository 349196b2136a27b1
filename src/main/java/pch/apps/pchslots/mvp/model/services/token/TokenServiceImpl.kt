/*
 * Wraps TokenDAO calls with RxJava 2 error handling and adds data to the results. getTokenBalance
 * turns a RxMissingTokenBalanceException from the DAO into a zero balance and fails on any other
 * error. submitScoreForTokens first submits the score through the DAO. It then reads the balance
 * again through getTokenBalance and fills the reward result's multiplier and all-time token count
 * before emitting it.
 */
package pch.apps.pchslots.mvp.model.services.token

import io.reactivex.Single
import io.reactivex.functions.Function3

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.token.TokenDAO
import pch.apps.pchslots.persistence.dao.token.exception.RxMissingTokenBalanceException
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

import timber.log.Timber

class TokenServiceImpl(private val mTokenDAO: TokenDAO) : TokenService {

    override fun getTokenBalance(userCredentials: UserCredentials): Single<TokenBalance> {
        return mTokenDAO.getTokenBalance(userCredentials).onErrorReturn { ex ->
            if (ex is RxMissingTokenBalanceException) {
                // A missing balance is reported as a zero balance
                return@onErrorReturn TokenBalance(0, "0")
            } else {
                // Throwing inside onErrorReturn keeps the Single failing for every other error
                // rather than emitting a value.
                throw RuntimeException(ex)
            }
        }
    }

    override fun submitScoreForTokens(appLoadManager: AppLoadManager, userCredentials: UserCredentials, gameId: String, score: String): Single<TokenRewardResult> {
        return mTokenDAO.submitScoreForTokens(userCredentials, gameId, score).flatMap { tokenRewardResult ->

            val getTokenRewardResult = Single.fromCallable { tokenRewardResult }
            // This runs only after the DAO submission succeeds, because flatMap runs on the
            // submission's result. A missing balance here also becomes zero instead of failing the
            // submission.
            val getTokenBalance = this.getTokenBalance(userCredentials)
            val getAppLoadManager = Single.fromCallable { appLoadManager }

            Single.zip<TokenRewardResult, TokenBalance, AppLoadManager, TokenRewardResult>(
                getTokenRewardResult, getTokenBalance, getAppLoadManager,
                    Function3 { tokenRewardResult1, tokenBalance, appLoadManager ->

                        Timber.d("The token balance is: " + tokenBalance.balance)

                        // The multiplier falls back to 0 when appLoadManager, v26Config, _general
                        // or tokenMultiplier is null.
                        tokenRewardResult1.multiplier = if (appLoadManager?.v26Config?._general?.tokenMultiplier != null ) appLoadManager.v26Config?._general?.tokenMultiplier!! else 0
                        // For example, a missing balance gives TokenBalance(0, "0"), so
                        // allTimeTokens becomes "0".
                        tokenRewardResult1.allTimeTokens = tokenBalance?.earned_alltime ?: "0"

                        tokenRewardResult1


                    }
            )
        }
    }

}

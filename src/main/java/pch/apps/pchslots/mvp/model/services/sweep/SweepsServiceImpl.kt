/*
 * Wraps sweep DAO calls in RxJava Singles for completing a game, entering several sweeps at once
 * and submitting a score for tokens. startSweeps runs one submission per id on the io scheduler
 * and folds the outcomes into one boolean, using processErrorForSweepEntry to turn start failures
 * into true or false. submitScoreForTokens chains the score submission with a token-balance fetch
 * and an app-load lookup, then fills the reward's multiplier and all-time tokens before emitting
 * it.
 */
package pch.apps.pchslots.mvp.model.services.sweep

import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.token.TokenService
import pch.apps.pchslots.persistence.dao.sweep.SweepDAO
import pch.apps.pchslots.persistence.dao.sweep.exception.RxSweepStartFailedException
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import pch.apps.pchslots.utils.ktx.toV2Single2
import timber.log.Timber

class SweepsServiceImpl(
        private val mSweepDAO: SweepDAO,
        private val mAppDataService: AppDataService,
        private val mTokenService: TokenService) : SweepService {

    /**
     * Emits only the isGameComplete flag from the DAO's response.
     */
    override fun completeSweep(userCredentials: UserCredentials, gameId: String): Single<Boolean> {
        return mSweepDAO.completeSweep(userCredentials, gameId)
                .map { it.isGameComplete }
    }

    override fun startSweeps(userCredentials: UserCredentials, sweepIdList: List<Int>): Single<Boolean> {
        val sweepResultsSingles = ArrayList<Single<Boolean>>()

        // An entry counts as successful when the DAO returns a non-empty result, and its errors
        // are turned into a boolean so one failed entry does not abort the others.
        sweepIdList.forEach { sweepId ->
            sweepResultsSingles.add(
                    mSweepDAO
                            .submitSweep(userCredentials, sweepId)
                            .map { it.isNotEmpty() }
                            .onErrorResumeNext { processErrorForSweepEntry(it) }
                            .subscribeOn(Schedulers.io()))
        }

        // zip passes an Object array, hence the cast, and emits true only if every entry
        // succeeded, e.g. results [true, false] give false.
        return Single.zip(sweepResultsSingles, { sweepResults -> sweepResults.all { it as Boolean } })
    }

    override fun submitScoreForTokens(
            userCredentials: UserCredentials,
            sweepId: String,
            score: String
    ): Single<TokenRewardResult> {

        Timber.d("======================= Submit Sweep Score =======================")

        return mSweepDAO.submitScoreForTokens(userCredentials, sweepId, score)
                .flatMap { tokenRewardResult: TokenRewardResult ->

                    val tokenRewardResultSingle = Single.just(tokenRewardResult)
                    val tokenBalanceSingle = mTokenService.getTokenBalance(userCredentials)
                    // Only the first app-load emission is used, turned into a RxJava 2 Single so
                    // it can be zipped with the other two.
                    val appLoadSingle = mAppDataService.getAppLoadManager(false, false).first().toSingle().toV2Single2()

                    // The reward is emitted only after both the balance and the app load succeed,
                    // and an error from any of the three fails the result.
                    Single.zip(tokenRewardResultSingle, tokenBalanceSingle, appLoadSingle,
                            Function3 { result: TokenRewardResult, tokenBalance: TokenBalance, appLoadManager: AppLoadManager ->
                                Timber.d("The token balance is: " + tokenBalance.balance)
                                // The `!!` throws if v26Config is null, which fails the Single.
                                result.multiplier = appLoadManager.v26Config!!._general.tokenMultiplier
                                // A missing all-time count falls back to "0".
                                result.allTimeTokens = tokenBalance.earned_alltime ?: "0"
                                return@Function3 result
                            })
                }

    }

    private fun processErrorForSweepEntry(e: Throwable): Single<Boolean> {

        val exception = e.toString()

        // The match is on the exception's string form, so code 1307 or the daily-limit message
        // anywhere in it counts as success.
        if (e is RxSweepStartFailedException) {
            // Errors for the daily entry limit are treated as a successful entry
            return if (exception.contains("1307") ||
                    exception.contains("Quanitity exceeds the number of entries that this user can submit today")) {
                Single.just(true)
            } else {
                Single.just(false)
            }
        } else {
            // Thrown inside onErrorResumeNext, this becomes the error of that sweep's Single and
            // so fails the whole zip.
            throw RxSweepStartFailedException(e)
        }
    }
}

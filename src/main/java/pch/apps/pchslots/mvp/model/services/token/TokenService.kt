/*
 * Declares the token operations: reading a user's token balance and submitting a game score to
 * earn tokens, both returned as RxJava 2 Singles.
 */
package pch.apps.pchslots.mvp.model.services.token

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

interface TokenService {
    fun getTokenBalance(userCredentials: UserCredentials): Single<TokenBalance>

    /**
     * The score travels as a String, and an AppLoadManager is passed alongside the credentials and
     * game id.
     */
    fun submitScoreForTokens(appLoadManager: AppLoadManager, userCredentials: UserCredentials, gameId: String, score: String): Single<TokenRewardResult>
}

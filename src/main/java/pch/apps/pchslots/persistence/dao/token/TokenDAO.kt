/*
 * Contract for token operations: look up a user's balance, submit a game score for a token reward,
 * and invalidate the auth token, each exposed as an RxJava Single or Completable.
 */
package pch.apps.pchslots.persistence.dao.token

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleMap

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

interface TokenDAO {
    fun getTokenBalance(userCredentials: UserCredentials): SingleMap<*, TokenBalance>
    fun submitScoreForTokens(userCredentials: UserCredentials, gameID: String, score: String): SingleMap<*, TokenRewardResult>
    fun invalidateASAuthToken(): CompletableFromAction
}

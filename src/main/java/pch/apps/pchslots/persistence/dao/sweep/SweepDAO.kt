/*
 * Declares the network contract for a sweep game: start it, complete it, and submit a score for
 * tokens, each answered as an RxJava Single.
 */
package pch.apps.pchslots.persistence.dao.sweep

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.sweep.model.GameCompleteResponse
import pch.apps.pchslots.persistence.dao.sweep.model.SweepResponse
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

interface SweepDAO {
    /**
     * The game id is an Int here; the other two calls take it as a String.
     */
    fun submitSweep(userCredentials: UserCredentials, gameId: Int): Single<Array<SweepResponse>>

    fun completeSweep(userCredentials: UserCredentials, gameID: String): Single<GameCompleteResponse>

    fun submitScoreForTokens(userCredentials: UserCredentials, gameID: String, score: String): Single<TokenRewardResult>
}

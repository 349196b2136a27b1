/*
 * Declares sweep calls that all take the user's credentials: starting sweeps by a list of ids,
 * completing one by uid, and submitting a score for a token reward, each returned as an RxJava 2
 * Single.
 */
package pch.apps.pchslots.mvp.model.services.sweep

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

/**
 * The sweep service
 */
interface SweepService {

    fun startSweeps(userCredentials: UserCredentials, sweepIDs: List<Int>): Single<Boolean>

    fun completeSweep(userCredentials: UserCredentials, uid: String): Single<Boolean>

    fun submitScoreForTokens(userCredentials: UserCredentials, sweepId: String, score: String): Single<TokenRewardResult>

}

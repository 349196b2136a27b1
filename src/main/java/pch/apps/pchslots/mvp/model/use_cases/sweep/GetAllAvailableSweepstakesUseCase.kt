/*
 * Contract for fetching every available sweepstake once, as an RxJava 2 Single list.
 */
package pch.apps.pchslots.mvp.model.use_cases.sweep

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake

interface GetAllAvailableSweepstakesUseCase {
    fun get() : Single<List<Sweepstake>>
}

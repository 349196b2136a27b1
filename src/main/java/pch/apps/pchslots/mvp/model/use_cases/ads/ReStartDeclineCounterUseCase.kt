package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable

/**
 * Resets the rewarded decline counters, either forced or on a date change.
 */
interface ReStartDeclineCounterUseCase {
    fun restart(forceRestart: Boolean): Completable
}

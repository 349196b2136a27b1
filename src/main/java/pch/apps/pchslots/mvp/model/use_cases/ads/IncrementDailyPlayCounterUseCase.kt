/*
 * Declares a deferred action that raises a daily play counter by one.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable

interface IncrementDailyPlayCounterUseCase {
    fun increment(): Completable
}

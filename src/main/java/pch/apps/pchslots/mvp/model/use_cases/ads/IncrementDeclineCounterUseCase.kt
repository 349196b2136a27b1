/*
 * Declares a deferred action that raises a decline counter by one.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable

interface IncrementDeclineCounterUseCase {
    fun increment(): Completable
}

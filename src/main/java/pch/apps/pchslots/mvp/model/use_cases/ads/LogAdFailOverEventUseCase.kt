/*
 * Declares the contract for tracking ad fail-over events as a Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads

import io.reactivex.Completable

interface LogAdFailOverEventUseCase {
    fun track(adUnit: String, contentPath: String, action: String): Completable
}

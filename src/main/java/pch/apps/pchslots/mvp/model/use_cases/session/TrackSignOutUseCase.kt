/*
 * Contract for a sign-out action whose execute returns a Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.session

import io.reactivex.Completable

interface TrackSignOutUseCase {
    fun execute(): Completable
}

/*
 * Contract for a returning-user tracking step that signals only completion or error.
 */
package pch.apps.pchslots.mvp.model.use_cases.user_status

import io.reactivex.Completable

interface TrackReturningUserUseCase {
    fun track(): Completable
}

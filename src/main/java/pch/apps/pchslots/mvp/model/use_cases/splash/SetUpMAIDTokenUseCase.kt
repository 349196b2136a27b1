/*
 * Contract for a setup step whose Completable signals only completion or error.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable

interface SetUpMAIDTokenUseCase {
    fun setup(): Completable
}

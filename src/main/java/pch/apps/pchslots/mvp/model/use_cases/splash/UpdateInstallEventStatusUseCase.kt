/*
 * Contract for marking the install event as sent, returned as a Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable

interface UpdateInstallEventStatusUseCase {
    fun updateStatusAsSent(): Completable
}

/*
 * Contract for reading whether the install event was sent and for marking it sent.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable
import io.reactivex.Single

interface UserSourceDataAnalyticsStatusUseCase {
    fun isInstallEventSent(): Single<Boolean>
    fun installEventSent(): Completable
}

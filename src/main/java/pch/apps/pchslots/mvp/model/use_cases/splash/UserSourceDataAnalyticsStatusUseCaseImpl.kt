/*
 * Passes both calls straight to UserAttributionService with no logic of its own. installEventSent
 * makes the same call as UpdateInstallEventStatusUseCaseImpl.updateStatusAsSent, so either can
 * mark the event sent.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService

class UserSourceDataAnalyticsStatusUseCaseImpl(private val userAttributionService: UserAttributionService) : UserSourceDataAnalyticsStatusUseCase {
    override fun isInstallEventSent(): Single<Boolean> = userAttributionService.isInstallEventSent()

    override fun installEventSent(): Completable = userAttributionService.installEventSent()
}

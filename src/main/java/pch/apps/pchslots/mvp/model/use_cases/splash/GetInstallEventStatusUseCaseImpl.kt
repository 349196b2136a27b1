/*
 * Answers the install event status query by returning UserAttributionService's Single unchanged,
 * with no logic of its own.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService

class GetInstallEventStatusUseCaseImpl(
    private val userAttributionService: UserAttributionService
) : GetInstallEventStatusUseCase {

    override fun getStatus(): Single<Boolean> {
        return userAttributionService.isInstallEventSent()
    }
}

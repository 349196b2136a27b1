/*
 * Marks the install event as sent by handing the call straight to
 * UserAttributionService.installEventSent, with no logic of its own.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.analytics.UserAttributionService

class UpdateInstallEventStatusUseCaseImpl(private val userAttributionService: UserAttributionService) : UpdateInstallEventStatusUseCase {
    override fun updateStatusAsSent(): Completable = userAttributionService.installEventSent()
}

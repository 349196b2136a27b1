/*
 * Logs that the hub was displayed by passing the central business location from CBLUtil to
 * HubLogService.
 */
package pch.apps.pchslots.mvp.model.use_cases.hub

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.hub.HubLogService

class HubLoadEventUseCaseImpl(private val mHubLogService: HubLogService) :
    HubLoadEventUseCase {
    override fun logHubLoadEvent(): Completable {
        // The location is read when this method is called, not when the Completable is subscribed.
        return mHubLogService.onHubDisplayed(
            getCentralBusinessLocation()
        )
    }
}

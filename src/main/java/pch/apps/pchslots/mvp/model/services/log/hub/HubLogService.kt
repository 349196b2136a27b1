/*
 * Declares the contract for logging that the hub screen was shown for a given CBL.
 */
package pch.apps.pchslots.mvp.model.services.log.hub

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService

interface HubLogService {
    fun onHubDisplayed(cbl: BaseLogService.CentralBusinessLocationType): Completable
}

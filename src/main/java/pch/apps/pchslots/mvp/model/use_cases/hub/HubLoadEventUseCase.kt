/*
 * Contract for logging a hub load event, with the CBLUtil helpers mixed in.
 */
package pch.apps.pchslots.mvp.model.use_cases.hub

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil

interface HubLoadEventUseCase : CBLUtil {
    fun logHubLoadEvent(): Completable
}

/*
 * Logs the user's answer to a sweep popup. Accept logs the acceptance and then records the offer
 * as the sweep's execution origin. Reject only logs a dismissal, whose type depends on thanks.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.sweeps.SweepsLogService
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepStartType
import pch.apps.pchslots.utils.ktx.toV2

class DrasaTixUseCaseImpl(private val sweepsLogService: SweepsLogService,
                             private val appDataService: AppDataService
) : DrasaTixUseCase, CBLUtil {

  override fun send(eventType: DrasaTixUseCase.EventType, sweepName: String, thanks: Boolean): Completable {
    return when (eventType) {
      DrasaTixUseCase.EventType.ACCEPT -> {
        // andThen makes the origin store start only after the acceptance log completes, and skips
        // it if logging fails.
        sweepsLogService.onSweepPopupAccepted(sweepName, getCentralBusinessLocation())
            .andThen(appDataService
                    .storeContentPathProperty(AppDataService.ContentPathProperties.SWEEP_EXECUTION_ORIGIN, sweepName, SweepStartType.OFFER.value)
                    .toV2())
      }
      DrasaTixUseCase.EventType.REJECT -> {
        // A thanks value of true maps to NO_THANKS, and otherwise to X_BUTTON. thanks defaults to
        // false from the interface.
        sweepsLogService.onSweepPopupDismiss(sweepName,
            if (thanks) SweepsLogService.DismissType.NO_THANKS else SweepsLogService.DismissType.X_BUTTON,
            getCentralBusinessLocation())
      }
    }
  }
}

/*
 * Logs UI taps through UITapLogService, attaching the central business location from CBLUtil. A
 * tap without a name is skipped.
 */
package pch.apps.pchslots.mvp.model.use_cases.analytics

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService

class UITapUseCaseImpl(
    private val uiTapLogService: UITapLogService
) : UITapUseCase, CBLUtil {

    override fun onUITap(name: UITapLogService.UITapName?, type: UITapLogService.UITapType): Completable {
        // With a null name nothing is logged, and the caller gets a Completable that is already
        // complete, so a missing name never fails the chain.
        return name?.let {
            uiTapLogService.onUITap(
                name = it,
                type = type,
                cbl = getCentralBusinessLocation()
            )
        } ?: Completable.complete()
    }

}

/*
 * Declares the use case that logs a named UI tap of a given type.
 */
package pch.apps.pchslots.mvp.model.use_cases.analytics

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService

interface UITapUseCase {
    /**
     * A null name is allowed.
     */
    fun onUITap(name: UITapLogService.UITapName?, type: UITapLogService.UITapType): Completable
}

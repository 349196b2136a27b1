/*
 * Declares the use case that logs taps on navigation bar options as RxJava 1 Completables.
 */
package pch.apps.pchslots.mvp.model.use_cases.analytics

import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import rx.Completable

interface NavigationLogUseCase : CBLUtil {
    /**
     * Logs a tap on the given navigation bar option.
     */
    fun navigationBarOptionTap(option: NavigationLogService.NavigationBarOption): Completable
}

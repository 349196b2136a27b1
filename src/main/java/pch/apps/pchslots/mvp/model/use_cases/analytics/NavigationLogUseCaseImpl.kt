/*
 * Logs navigation bar taps. It passes the option and the central business location from CBLUtil to
 * NavigationLogService, then converts the result to the RxJava 1 Completable that the interface
 * declares.
 */
package pch.apps.pchslots.mvp.model.use_cases.analytics

import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.utils.ktx.toV1Completable2
import rx.Completable

class NavigationLogUseCaseImpl(
    private val navigationLogService: NavigationLogService
) : NavigationLogUseCase, CBLUtil {

    override fun navigationBarOptionTap(option: NavigationLogService.NavigationBarOption): Completable {
        return navigationLogService.onNavigationBarOptionTap(
            option = option,
            cbl = getCentralBusinessLocation()
        ).toV1Completable2()
    }

}

/*
 * Records a hamburger-menu tap by passing the option string, unchanged, to the navigation log
 * service with the central business location.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.utils.ktx.toV2Single

class TrackHamburgerMenuTapUseCaseImpl(private val sessionService: SessionService,
                                       private val navigationLogService: NavigationLogService) : TrackHamburgerMenuTapUseCase, CBLUtil {

    override fun onTapEvent(option: String): Completable {
        // Logging starts only after the cached user type is emitted. The returned Completable
        // carries the log call's completion or error.
        return sessionService.getUserTypeCached()
                .toV2Single()
                .flatMapCompletable { userTypePermission ->
                    navigationLogService.onHamburgerMenuOptionTap(option, getCentralBusinessLocation())
                }
    }
}

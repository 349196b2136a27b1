/*
 * Logs a tap on the tokens option of the navigation bar and reports whether the current user is a
 * guest.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.utils.ktx.toV2Single

class TokensIconClickUseCaseImpl(private val sessionService: SessionService,
                                 private val navigationLogService: NavigationLogService) : TokensIconClickUseCase, CBLUtil {

    override fun onClickEvent(): Single<Boolean> {
        // Turns the cached user type into an RxJava 2 Single and logs the TOKENS tap. It then
        // emits true only when the type equals GUEST, so any other type gives false. The Boolean
        // comes only after the log Completable finishes.
        return sessionService.getUserTypeCached().toV2Single().flatMap { userTypePermissions: UserTypePermission ->
            navigationLogService.onNavigationBarOptionTap(NavigationLogService.NavigationBarOption.TOKENS,
                    getCentralBusinessLocation())
                    .toSingle { userTypePermissions == UserTypePermission.GUEST }
        }
    }
}

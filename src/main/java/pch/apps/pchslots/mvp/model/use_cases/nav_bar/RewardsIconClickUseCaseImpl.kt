/*
 * Records a tap on the rewards option of the navigation bar. It waits for the cached user type,
 * then logs the REWARDS option with the central business location. It moves between the RxJava 1
 * and RxJava 2 Completable types along the way.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.utils.ktx.toV1Completable
import pch.apps.pchslots.utils.ktx.toV2Completable

class RewardsIconClickUseCaseImpl(private val sessionService: SessionService,
                                  private val navigationLogService: NavigationLogService) : RewardsIconClickUseCase, CBLUtil {

    override fun onClickEvent(): Completable {
        // The log call runs only after the cached user type is emitted, and an error there skips
        // logging and fails the returned Completable.
        return sessionService.getUserTypeCached()
                .flatMapCompletable { userTypePermission ->
                    navigationLogService.onNavigationBarOptionTap(NavigationLogService.NavigationBarOption.REWARDS,
                            getCentralBusinessLocation()).toV1Completable()
                }
                .toV2Completable()
    }
}

/*
 * Handles a tap on the VIP option of the navigation bar. When VIP is enabled it emits the user's
 * initials paired with a level key, and after that it logs the VIP tap. The logging Completable
 * emits no items, so every item comes from the VIP lookup.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import android.util.Pair
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.Observable
import timber.log.Timber

class VipIconClickUseCaseImpl(private val mSessionService: SessionService,
                              private val mVipService: VipService,
                              private val mUserDetailsService: UserDetailsService,
                              private val navigationLogService: NavigationLogService
) : VipIconClickUseCase, CBLUtil {

    /**
     * Builds the pair from the initials and the user level. For example, initials "AB" and level 2
     * give Pair("AB", "user_level_2").
     */
    private fun fetchInitials(): Observable<Pair<String, String>> {
        return mVipService.isVipEnabled().flatMap { isVipEnabledFlag ->
            Timber.d("isVipEnabledFlag: %s", isVipEnabledFlag)

            // A null flag makes !! throw, which errors the whole stream.
            if (isVipEnabledFlag!!) {
                // zip pairs values by position and stops when the shorter source ends.
                Observable.zip(mSessionService.getUserInitials().toObservable(), mUserDetailsService.getUserLevel()) { userInitials, userLevel ->
                    Pair<String, String>(userInitials, "user_level_" + userLevel)
                }
            } else {
                // With VIP disabled, one null pair is emitted, so subscribers must accept null.
                Observable.just<Pair<String, String>>(null)
            }
        }
    }

    override fun onClickEvent(): Observable<Pair<String, String>> {
        // startWith subscribes to fetchInitials first, and the VIP tap is logged only after that
        // stream completes.
        return mSessionService.getUserTypeCached()
                .flatMapCompletable { userTypePermission ->
                    navigationLogService.onNavigationBarOptionTap(NavigationLogService.NavigationBarOption.VIP,
                            getCentralBusinessLocation()).toV1Completable()
                }
                .toObservable<Pair<String, String>>()
                .startWith(fetchInitials())
    }
}

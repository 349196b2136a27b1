/*
 * Builds the hamburger menu's MenuConfig by zipping six session and app-data sources into one
 * value. Full name, login email and the app load manager are subscribed on the IO scheduler.
 * Session activity, cached user type and the test-account flag run on the subscribing thread. Each
 * output combines the nth value of every source, so nothing is emitted until all six have produced
 * a value. The build version is read inside the combiner rather than zipped.
 */
package pch.apps.pchslots.mvp.model.use_cases.menu

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.view.hamburger_menu.MenuConfig
import rx.Observable
import rx.functions.FuncN
import rx.internal.operators.OperatorZip
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers

class FillHamburgerMenuUseCaseImpl(
        private val mSessionService: SessionService,
        private val mAppDataService: AppDataService
) : FillHamburgerMenuUseCase {

    override fun getMenuContent(): Observable<MenuConfig> {

        val isSessionActive = mSessionService.isSessionActive().toObservable()
        val userFullName = mSessionService.getUserFullName().toObservable()
                .subscribeOn(Schedulers.io())
        val userLogin = mSessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                .map { credentials -> credentials.email }
                .toObservable()
                .subscribeOn(Schedulers.io())
        val appLoadManager = mAppDataService.getAppLoadManager(false, false)
                .subscribeOn(Schedulers.io())
        val userType = mSessionService.getUserTypeCached()
                .toObservable()
        val isTestAccount = mSessionService.isUserTestAccount()
                .toObservable()

        // Lifting OperatorZip over this array acts as an N-ary zip, and the positional casts below
        // depend on the array order. A null menuLinks makes the !! throw, which reaches
        // subscribers as an error.
        val zip = ScalarSynchronousObservable.create(arrayOf<Observable<*>>(isSessionActive, userFullName, userLogin, appLoadManager, userType, isTestAccount))
                .lift(OperatorZip<MenuConfig>(FuncN { args ->
                    MenuConfigImpl(
                            args[0] as Boolean,
                            args[1] as String,
                            args[2] as String,
                            mAppDataService.buildVersion,
                            (args[3] as AppLoadManager).menuLinks!!,
                            args[4] as UserTypePermission,
                            args[5] as Boolean
                    )
                }))

        return zip
    }
}

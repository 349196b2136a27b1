/*
 * Wraps each AppLoadManager with the UserTypePermission fixed at construction into a
 * MainPresenterImpl.PostSplashHolder, so every manager passed in gets the same permission.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

class MainPresenterImplOnPostSplashSingle1(
      val userTypePermission: UserTypePermission,
): (AppLoadManager) -> MainPresenterImpl.PostSplashHolder {
    override fun invoke(loadManager: AppLoadManager) =
        MainPresenterImpl.PostSplashHolder(
            appLoadManager = loadManager,
            userType = userTypePermission,
        )
}

/*
 * Pairs an AppLoadManager and a UserTypePermission, both given per call, into a
 * MainPresenterImpl.PostSplashHolder, keeping no state between calls.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

object MainPresenterImplOnPostSplashSingle2 : (AppLoadManager, UserTypePermission) -> MainPresenterImpl.PostSplashHolder {
    override fun invoke(loadManager: AppLoadManager, permission: UserTypePermission) =
        MainPresenterImpl.PostSplashHolder(
            appLoadManager = loadManager,
            userType = permission,
        )
}

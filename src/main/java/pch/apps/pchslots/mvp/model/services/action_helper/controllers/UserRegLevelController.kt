/*
 * Applies the user type permission carried by an action to the controller activity. Both public
 * execute overloads run the base execute and then the private execute. The private execute ignores
 * the presenter, manager and bundle.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.dagger.util.ControllerActivity
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class UserRegLevelController(activityHandler: ActivityHandler, appPref: AppPref) : ActionControllerImpl(activityHandler, appPref) {
    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        execute(action)
    }

    override fun execute(action: Action, presenter: Presenter<*>,
                         appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        execute(action)
    }

    private fun execute(action: Action) {
        // When fromAction returns null for the action's value, the code falls back to GUEST, so
        // the activity is always handed a non-null permission.
        var userTypePermission = UserTypePermission.fromAction(action.userTypePermission)
        if (userTypePermission == null)
            userTypePermission = UserTypePermission.GUEST

        val activity: ControllerActivity? = mActivityHandler.getControllerActivity()
        // If there is no controller activity, the permission is not applied anywhere and no error
        // is raised.
        activity?.applyUserTypePermission(userTypePermission)
    }
}

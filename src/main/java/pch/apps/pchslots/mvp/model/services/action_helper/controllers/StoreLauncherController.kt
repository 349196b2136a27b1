/*
 * Opens the app store's details page for the app an action names. Both public execute overloads
 * first run the base controller's execute and then the private execute. The private execute reads
 * only the action, so the presenter, manager and bundle play no part in the launch.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class StoreLauncherController(mActivityHandler: ActivityHandler, mAppPref: AppPref) : ActionControllerImpl(mActivityHandler, mAppPref) {
    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        execute(action)
    }

    override fun execute(action: Action, presenter: Presenter<*>,
                         appLoadManager: AppLoadManager, bundle: Bundle?) {
        super.execute(action, presenter, appLoadManager)
        execute(action)
    }

    private fun execute(action: Action) {
        val appId: String = action.appIdAndroid
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(STORE_URL_PREFIX + appId)
        }
        // When the handler holds no activity, no intent is started and nothing reports it. Because
        // it is started for a result, the request code is delivered back to that activity's result
        // callback.
        mActivityHandler.activity?.startActivityForResult(intent, 815)
    }

    companion object {
        private const val STORE_URL_PREFIX = "market://details?id="
    }
}

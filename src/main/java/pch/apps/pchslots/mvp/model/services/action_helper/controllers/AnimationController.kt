/*
 * Turns an action whose action name is the processing-entry constant into a launch of
 * ProcessingAnimationActivity. It passes the action's name under the "actionName" extra and uses
 * request code 809. Both public execute overloads first run the base controller's three-argument
 * execute, then share one private routine, and the Bundle given to the second overload is not
 * read. Any other action name, or an exception while launching, reports an error to the controller
 * activity and sends the presenter down path 3.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.safedk.android.utils.Logger

import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.ProcessingAnimationActivity

import timber.log.Timber

class AnimationController(activityHandler: ActivityHandler, appPref: AppPref) : ActionControllerImpl(activityHandler, appPref) {

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        execute(action, presenter)
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        execute(action, presenter)
    }

    /**
     * The action name is compared case-insensitively. The controller activity is read once before
     * the try, so the mismatch branch and the catch block report to the same object, and a null
     * controller activity just skips onError2.
     */
    private fun execute(action: Action, presenter: Presenter<*>) {
        val activity = mActivityHandler.getControllerActivity()
        try {
            if (action.get_actionName().equals(ACTION_PROCESSING_ENTRY, ignoreCase = true)) {
                val animationName: String = action.get_name()
                val bundle = Bundle()
                bundle.putString("actionName", animationName)
                val in2 = Intent(mActivityHandler.activity, ProcessingAnimationActivity::class.java)
                in2.putExtras(bundle)
                // With no activity held, nothing is started and the presenter gets no path update
                // from this branch; when it does start, the result comes back under request code
                // 809.
                mActivityHandler?.activity?.let { startActivityForResultLogged(it, in2, 809) }
            } else {
                activity?.onError2()
                presenter.updateStatusAndExecutePath(3)
            }
        } catch (e: Exception) {
            Timber.d(e, "Error: %s", e.stackTrace ?: "")
            activity?.onError2()
            // A thrown exception also dispatches ACTION_ERROR on the action-helper bus, tagged
            // with this class's name, which the plain mismatch branch does not do.
            ActionHelperEventBus.getInstance().dispatchEvent(ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR), AnimationController::class.java.name)
            presenter.updateStatusAndExecutePath(3)
        }
    }

    companion object {
        private const val ACTION_PROCESSING_ENTRY = "AnimationController-ProcessingEntry"

        /** Logs the call, then starts the activity for a result; a null intent is ignored. */
        @JvmStatic
        fun startActivityForResultLogged(activity: Activity, intent: Intent?, requestCode: Int) {
            // The log line is written before the null check, so it appears even when nothing is
            // started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }
}

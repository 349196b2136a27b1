/*
 * Sends an action to one subscreen, chosen by the second hyphen-separated token of the action's
 * name. Both execute overloads call the base execute and then internalExecute. internalExecute
 * stores the action, fetches the controller activity and the handler's activity as MainActivityI,
 * and branches on that token. The four-argument overload ignores its bundle. Exceptions raised
 * while branching are caught and logged. When the main activity is present, they are also
 * dispatched as an ACTION_ERROR event on the action helper event bus.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.dagger.util.ControllerActivity
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.MainActivityI
import timber.log.Timber

/**
 * Opens the subscreen named by the action: the ad preferences, the home screen, the full screen sweeps
 * or the tiles of an app load screen.
 */
class SubscreenController(activity: ActivityHandler, appPref: AppPref, sessionService: SessionService) : ActionControllerImpl(activity, appPref) {
    val sessionService: SessionService
    private var mAction: Action? = null
    private fun internalExecute(mAction: Action, presenter: Presenter<*>, manager: AppLoadManager) {
        this.mAction = mAction
        val activity: ControllerActivity? = mActivityHandler.getControllerActivity()
        val activity2 = mActivityHandler.activity as? MainActivityI
        var blackBarStatus: String? = null
        try {
            val actionName = mAction._actionName
            // The name is split on every hyphen and trailing empty tokens are dropped.
            // "SubscreenController-Home" gives ["SubscreenController", "Home"], so parts[1] is
            // "Home". "Home-" and "Home" each give one token and take the branch below. An empty
            // name leaves zero tokens, so parts[1] throws and the catch handles it.
            val parts: Array<String> = actionName.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size == 1) {
                Timber.e("Action Name Split resulted in a single token. Please check the Action Name and try again.")
                activity?.onError2()
                // onError2 and the presenter update happen only for a single-token name. Other
                // failures go to the catch, which calls neither.
                presenter.updateStatusAndExecutePath(3)
                return
            }
            val subscreenName = parts[1]
            // Matches are case-insensitive substrings tested in this order, so the first hit wins.
            // A name matching none of them and no screen does nothing.
            if (subscreenName.contains("ADPREFERENCES", true)) {
                activity?.onDismissed()
            } else if (subscreenName.contains("HOME", true)) {
                activity?.onStopped()
            } else if (subscreenName.contains("FSSweeps", true)) {
                activity2?.apply {
                    val completePathName = presenter.getContentPathName()
                    val contentHash = manager.mapContent
                    // If mapContent is null or has no entry for the presenter's path, this throws
                    // a NullPointerException. The catch below handles it, and no state is saved.
                    val content = contentHash!![completePathName]!!
                    if (content._status != 3) {
                        blackBarStatus = content.sweepRules
                    }

                    val data = Bundle()
                    data.putParcelable("full_screen_sweep_action", mAction)
                    // When the content's _status is 3, blackBarStatus stays null and is stored
                    // as null.
                    data.putString("black_bar_status", blackBarStatus)
                    saveState(data)

                }
            } else if (manager.screensMap?.containsKey(subscreenName) == true) {
                // Any other name that the app load holds a screen for lists that screen's tiles.
                activity2?.openFragment(R.id.container, Bundle().apply { putString(MainActivity.TILES_SUBSCREEN, subscreenName) })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The error event is dispatched only when the handler's activity is a MainActivityI.
            // In every other case the failure is only printed and logged.
            if (activity2 != null) {
                val event = ActionHelperEventBus.ActionHelperEvent(ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.ACTION_ERROR)
                ActionHelperEventBus.getInstance().dispatchEvent(event, SubscreenController::class.java.name)
            }
            Timber.e("Error occurred in SubscreenController: %s", e.toString())
        }
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        internalExecute(action, presenter, appLoadManager)
    }

    /**
     * The data bundle is not read, so this overload does exactly what the three-argument one does.
     */
    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        internalExecute(action, presenter, appLoadManager)
    }

    init {
        this.sessionService = sessionService
    }
}

/*
 * Opens the slot machine fragment in MainActivity's container, optionally with a Bundle, and then
 * clears the black mask. Both execute overloads run the base step first; only the Bundle overload
 * forwards its data.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivity

public class SlotsController(mActivityHandler: ActivityHandler, mAppPref: AppPref) : ActionControllerImpl(
    mActivityHandler,
    mAppPref
) {
    /**
     * The cast throws if the activity is null or is not a MainActivity.
     */
    private fun _execute(bundle: Bundle? = null) {
        (mActivityHandler.activity
                as MainActivity).showFragment(R.id.container, "HOME", "SLOT_MACHINE", true, bundle)
        // The machine shows (or already showed): the black mask that execute raised goes, as the
        // other controllers drop it once their screen is up.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, SlotsController::class.java.name)
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        // The default null bundle is used here, so the fragment is opened without arguments.
        _execute()
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        // The caller's data reaches showFragment unchanged as the fragment's bundle.
        _execute(data)
    }
}

/*
 * Resets the presenter's content path when this action runs, passing the action's loop flag, and
 * then clears the black mask. Both execute overloads run the base step and then _execute; the data
 * Bundle is ignored.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import timber.log.Timber

public class ResetContentPathController(mActivity: ActivityHandler, appPref: AppPref) : ActionControllerImpl(
    mActivity,
    appPref
) {
    private fun _execute(action: Action, presenter: Presenter<*>) {
        // The logged value is the constant false, not action.isLoopContentPath.
        Timber.d(
            "ResetContentPathController loop: %s",
            false
        )
        presenter.resetPath(action.isLoopContentPath)
        // Dispatched only after resetPath returns, so the mask clears after the reset has been
        // requested.
        ViewTransitionEventBus.getInstance()
            .dispatchEvent(
                ViewTransitionEventBus.BlackMaskState.DISABLE,
                ResetContentPathController::class.java.name
            )
    }

    public override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter)
    }

    public override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter)
    }
}

/*
 * Base controller holding services that action controllers share. The three-argument execute
 * records the AppLoadManager, marks the action as current on the presenter, logs it, and
 * broadcasts a request to enable the black mask tagged with the concrete class name. Subclasses
 * that override it must call super.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import pch.apps.pchslots.dagger.util.ActivityHandler;
import pch.apps.pchslots.eventbus.ViewTransitionEventBus;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action;
import pch.apps.pchslots.persistence.disk.app_pref.AppPref;

import timber.log.Timber;

public class ActionControllerImpl implements ActionController {
    protected AppLoadManager mAppLoadManager;
    protected AppPref mAppPref;
    public ActivityHandler mActivityHandler;

    public ActionControllerImpl(ActivityHandler mActivityHandler, AppPref mAppPref) {
        this.mActivityHandler = mActivityHandler;
        this.mAppPref = mAppPref;
    }

    @CallSuper
    @Override
    public void execute(final Action action, Presenter currentPresenter, AppLoadManager appLoadManager) {

        // Each call overwrites this field, so the manager from the latest execute is the one
        // subclasses see.
        mAppLoadManager = appLoadManager;
        // A null presenter just skips this step, but action must be non-null because
        // get_actionName is called on it next.
        if (currentPresenter != null) {
            currentPresenter.setCurrentAction(action);
        }
        Timber.tag("EVENT_BUS").d("action %s", action.get_actionName());

        // getClass() yields the runtime subclass, so listeners learn which controller asked for
        // the mask.
        ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, this.getClass().getName());


    }

    public AppPref getAppPref() {
        return mAppPref;
    }

    @Override
    public void execute(Action action, Presenter currentPresenter, AppLoadManager appLoadManager, Bundle bundle) {
        throw new RuntimeException("Not Implemented");
    }
}

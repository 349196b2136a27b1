/*
 * Contract for objects that carry out an app-load Action for the current presenter, with an
 * overload that also takes an Android Bundle.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers.base;

import android.os.Bundle;

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action;

public interface ActionController {
    void execute(Action action, Presenter presenter, AppLoadManager appLoadManager);

    /**
     * ActionControllerImpl's version of this overload throws RuntimeException unless a subclass
     * overrides it.
     */
    void execute(Action action, Presenter presenter, AppLoadManager appLoadManager, Bundle bundle);
}

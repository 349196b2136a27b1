/*
 * Adapts a dialog key press to PopupController's static onGenericKey, supplying the action,
 * presenter, popup, controller and activity captured at construction. Android calls onKey for each
 * key event on the dialog the listener is set on. The handler's boolean is passed straight back,
 * and true tells the dialog the event was consumed.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers;

import android.content.DialogInterface;
import android.view.KeyEvent;

import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric;
import pch.apps.pchslots.dagger.util.ControllerActivity;
import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action;

public final class PopupKeyListener implements DialogInterface.OnKeyListener {
    public final ControllerActivity activity;
    public final Presenter presenter;
    public final PopupGeneric popup;
    public final PopupController controller;
    public final Action action;

    /**
     * The constructor's argument order differs from the order of the fields and the handler's
     * parameters. Every field is final, so each listener stays bound to the objects given here.
     */
    public PopupKeyListener(Action action, Presenter presenter, PopupGeneric popupGeneric, PopupController popupController, ControllerActivity controllerActivity) {
        activity = controllerActivity;
        this.presenter = presenter;
        popup = popupGeneric;
        controller = popupController;
        this.action = action;
    }


    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return PopupController.onGenericKey(activity, presenter, popup, controller, action, dialogInterface, i, keyEvent);
    }

}

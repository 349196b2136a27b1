/*
 * An RxJava Action1 that routes one emitted value to one of two static handlers, chosen by the
 * constructor that built it. The open-URL constructor sets branch 1 and the ad-serve constructor
 * sets branch 0. The generic fields payload, tag and extra carry different arguments in each case.
 * call casts them back and forwards them with the presenter and the emitted value.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers;

import java.util.HashMap;

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl;
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.mvp.presenter.base.Presenter;
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action;
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance;

import rx.functions.Action1;

public final class ActionResultCallback implements Action1 {
    /**
     * Branch 0 selects the ad-serve token-balance handler. Any other value selects the
     * OpenUrlController handler.
     */
    public final int branch;
    public final ActionControllerImpl controller;
    /**
     * payload is the Action for branch 1 or the AdServerType for branch 0. extra is the
     * AppLoadManager or the ad unit string, and tag is the tag or the unit string.
     */
    public final Object payload;
    public final String tag;
    public final Object extra;
    public final Presenter presenter;

    public ActionResultCallback(OpenUrlController controller, String tag, Action action, AppLoadManager appLoadManager, Presenter presenter) {
        branch = 1;
        this.controller = controller;
        this.tag = tag;
        payload = action;
        extra = appLoadManager;
        this.presenter = presenter;
    }

    public ActionResultCallback(AdServeController controller, AdServeController.AdServerType serverType, String unit, String adUnit, Presenter presenter) {
        branch = 0;
        this.controller = controller;
        payload = serverType;
        tag = unit;
        extra = adUnit;
        this.presenter = presenter;
    }

    @Override
    public final void call(Object o) {
        int branch = this.branch;
        Object extra = this.extra;
        Object payload = this.payload;
        ActionControllerImpl controller = this.controller;
        switch (branch) {
            // Branch 0 expects the emitted value to be a TokenBalance; any other type throws
            // ClassCastException here.
            case 0: AdServeController$executeNormalRewardedVideoAd$callback$1.onTokenBalance((AdServeController)controller, (AdServeController.AdServerType)payload, tag, (String)extra, presenter, (TokenBalance)o);
                return;
            // Here the emitted value must be a HashMap, which is passed on as the handler's last
            // argument.
            default: OpenUrlController.onCredentialsFetched((OpenUrlController)controller, tag, (Action)payload, (AppLoadManager)extra, presenter, (HashMap)o);
                return;
        }}
}

/*
 * An RxJava Action1 used as an error handler. It casts the emitted value to Throwable and forwards
 * it, with the ad context captured at construction, to one of two static handlers. The caller
 * picks the handler through the branch argument, and every other field passes through unchanged.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers;

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.model.AdConfiguration;
import pch.apps.pchslots.mvp.presenter.base.Presenter;

import rx.functions.Action1;

public final class RewardedVideoErrorCallback implements Action1 {
    /**
     * Branch 0 routes to onVideoAdError. Any other value, including negatives, reaches
     * onCallbackError through the default label, which is written first but matched only when no
     * case does.
     */
    public final int branch;
    public final AdServeController controller;
    public final AdServeController.AdType adType;
    public final AdServeController.AdServerType serverType;
    public final String placement;
    public final String adUnit;
    public final Presenter presenter;
    public final String tag;
    public final AdConfiguration adConfig;

    public RewardedVideoErrorCallback(AdServeController controller, AdServeController.AdType adType, AdServeController.AdServerType serverType, String placement, String adUnit, Presenter presenter, String tag, AdConfiguration adConfig, int branch) {
        this.branch = branch;
        this.controller = controller;
        this.adType = adType;
        this.serverType = serverType;
        this.placement = placement;
        this.adUnit = adUnit;
        this.presenter = presenter;
        this.tag = tag;
        this.adConfig = adConfig;
    }

    @Override
    public final void call(Object o) {
        // A value that is not a Throwable throws ClassCastException before either handler runs.
        switch(branch) {
     default : AdServeController$executeNormalRewardedVideoAd$callback$1.onCallbackError(controller, adType, serverType, placement, adUnit, presenter, tag, adConfig, (Throwable)o) ;
                return;
     case 0: AdServeController$executeNormalRewardedVideoAd$callback$1.onVideoAdError(controller, adType, serverType, placement, adUnit, presenter, tag, adConfig, (Throwable)o) ;
                return;


        }

    }
}

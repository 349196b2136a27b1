/*
 * Routes a click to one of three static handlers on RewardedVideoPopUp, chosen by the int type
 * given at construction. Each handler receives the pop-up and the clicked view.
 */
package pch.apps.pchslots.mvp.model.services.ads;

import android.view.View;

public final class RewardedVideoPopUpClickListener
        implements View.OnClickListener {

    public final int type;
    public final RewardedVideoPopUp popUp;

    public RewardedVideoPopUpClickListener(RewardedVideoPopUp rewardedVideoPopUp, int i) {
        super();
        this.type = i;
        this.popUp = rewardedVideoPopUp;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                RewardedVideoPopUp.onCloseClick(popUp, view);
                break;
            case 1:
                RewardedVideoPopUp.onAcceptClick(popUp, view);
                break;
            // Any type other than 0 or 1, including negative values, goes to onNoThanksClick.
            default:
                RewardedVideoPopUp.onNoThanksClick(popUp, view);
                break;
        }
    }
}

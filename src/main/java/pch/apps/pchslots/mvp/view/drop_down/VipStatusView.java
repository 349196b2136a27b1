/*
 * Drop-down view contract for VIP status: it adds badge and status animations over a start-to-end
 * int range, a token total, and a pop-up built from presenter-side objects.
 */
package pch.apps.pchslots.mvp.view.drop_down;

import pch.apps.pchslots.mvp.model.vip.StatusAnimationType;
import pch.apps.pchslots.mvp.presenter.drop_down.vip.BadgeStateImpl;
import pch.apps.pchslots.mvp.presenter.drop_down.vip.PopUpImpl;

public interface VipStatusView extends DropDownView {

    void showBadgeAnimation(StatusAnimationType animationType, int start, int end);

    void showStatusAnimation(StatusAnimationType animationType, int start, int end);

    void showTokenTotal(long tokenTotal);

    void hideBadgeState();

    void showPopUp(PopUpImpl popUp, BadgeStateImpl badgeState, BadgeStateImpl statusState);

    void hidePopUp();
}

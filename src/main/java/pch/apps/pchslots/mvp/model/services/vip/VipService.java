package pch.apps.pchslots.mvp.model.services.vip;

import pch.apps.pchslots.mvp.model.vip.StatusAnimationType;
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;
import rx.Completable;
import rx.Observable;

/**
 * The user's VIP badge, its daily status and alert, and the VIP rules page.
 */
public interface VipService {

    Observable<Alert> getAlert();

    Observable<Long> getAutoDismissDuration();

    Observable<VipBadgeStatus> getVipBadgeStatus();

    Observable<VipBadgeStatus> getVipBadgeStatusBasedOnSegments();

    Observable<String> getVipRulesUrl();

    Observable<VipStatus> getVipStatus();

    Observable<Boolean> isVipEnabled();

    Completable notifyAlertShown();

    /**
     * Whether the VIP alert shows, and whether the server must be told once it has.
     */
    interface Alert {
        boolean isEnabled();

        boolean notifyRequired();
    }

    /**
     * A badge and the progress towards the next one.
     */
    interface ProgressState {
        VipBadgeStatus getBadge();

        int getProgress();
    }

    /**
     * The daily VIP message.
     */
    interface Message {
        String getHeader();

        String getBody();

        boolean isWarning();
    }

    /**
     * Today's VIP state against the previous one, and the animation between them.
     */
    interface VipStatus {
        ProgressState getCurrentState();

        Message getMessage();

        ProgressState getPreviousState();

        StatusAnimationType getStatusAnimationType();
    }
}

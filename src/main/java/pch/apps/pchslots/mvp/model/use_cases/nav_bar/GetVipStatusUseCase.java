package pch.apps.pchslots.mvp.model.use_cases.nav_bar;

import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.UserBadgeStatus;
import rx.Observable;

/**
 * The VIP badge of the nav bar: the status, whether it shows, and the user's initials.
 */
public interface GetVipStatusUseCase {
    Observable<UserBadgeStatus> getVipBadgeStatus();
}

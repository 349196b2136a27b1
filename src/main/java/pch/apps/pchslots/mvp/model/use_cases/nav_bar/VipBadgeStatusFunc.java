/*
 * Carries a VipBadgeStatus into two RxJava 1 steps: the one-argument call turns the feature flag
 * into a show value, and the two-argument call builds the UserBadgeStatus from show and initials.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar;

import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;

import rx.functions.Func1;
import rx.functions.Func2;

public final class VipBadgeStatusFunc implements Func1, Func2 {
    public final VipBadgeStatus status;

    public VipBadgeStatusFunc(VipBadgeStatus vipBadgeStatus) {
        this.status = vipBadgeStatus;
    }

    @Override
    public final Object call(Object first, Object second) {
        // The casts assume the zip's first source emits Boolean and its second emits String; any
        // other types raise ClassCastException.
        return GetVipStatusUseCaseImpl.createBadgeStatus(this.status, (Boolean) first, (String) second);
    }

    @Override
    public final Object call(Object value) {
        return GetVipStatusUseCaseImpl.isBadgeShown(this.status, (Boolean) value);
    }
}

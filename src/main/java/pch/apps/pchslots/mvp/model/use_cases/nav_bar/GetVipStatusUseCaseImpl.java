/*
 * Builds the nav bar's VIP badge stream. Each badge status from VipService is flat-mapped into a
 * zip of the VIP feature flag and the session user's initials, producing one UserBadgeStatus per
 * matched pair. The public static methods give the helper Func classes access to the private
 * lambda bodies. The zip emits only once both inner sources have emitted, and it ends with the
 * shorter of the two.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar;

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService;
import pch.apps.pchslots.mvp.model.services.vip.VipService;
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.UserBadgeStatus;
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;

import rx.Observable;

public class GetVipStatusUseCaseImpl implements GetVipStatusUseCase {
    private SessionService mSessionService;
    private VipService mVipService;

    public GetVipStatusUseCaseImpl(SessionService sessionService, VipService vipService) {
        this.mSessionService = sessionService;
        this.mVipService = vipService;
    }

    public static UserBadgeStatus createBadgeStatus(VipBadgeStatus status, Boolean show, String initials) {
        return lambda$getVipBadgeStatus$1(status, show, initials);
    }

    public static Observable buildBadgeStatusObservable(GetVipStatusUseCaseImpl impl, VipBadgeStatus status) {
        return impl.lambda$getVipBadgeStatus$2(status);
    }

    public static Boolean isBadgeShown(VipBadgeStatus status, Boolean isFeatureEnabled) {
        return lambda$getVipBadgeStatus$0(status, isFeatureEnabled);
    }

    public Observable<UserBadgeStatus> getVipBadgeStatus() {
        // VipStatusFunc calls back into this instance, so each badge status starts a new inner
        // zip.
        return this.mVipService.getVipBadgeStatus().flatMap(new VipStatusFunc(this));
    }

    private static Boolean lambda$getVipBadgeStatus$0(VipBadgeStatus status, Boolean isFeatureEnabled) {
        // The badge shows when the feature is enabled or the status is not AVERAGE; for example,
        // AVERAGE with false gives false, while any other status with false gives true.
        if (isFeatureEnabled.booleanValue() || status != VipBadgeStatus.AVERAGE) {
            return Boolean.valueOf(true);
        }
        return Boolean.valueOf(false);
    }

    private static UserBadgeStatus lambda$getVipBadgeStatus$1(VipBadgeStatus status, Boolean show, String initials) {
        return new UserBadgeStatus(status, show, initials);
    }

    private Observable lambda$getVipBadgeStatus$2(VipBadgeStatus status) {
        // Two separate VipBadgeStatusFunc instances are used: the first maps the flag to the show
        // value, and the second combines show with the initials.
        return Observable.zip(this.mVipService.isVipEnabled().map(new VipBadgeStatusFunc(status)), this.mSessionService.getUserInitials().toObservable(), new VipBadgeStatusFunc(status));
    }
}

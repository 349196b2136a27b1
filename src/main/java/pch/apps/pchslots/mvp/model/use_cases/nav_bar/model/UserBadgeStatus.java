/*
 * Immutable holder for a VIP badge status, whether to show the badge, and the user's initials, as
 * emitted by the nav bar VIP status stream.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar.model;

import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;

public class UserBadgeStatus {
    private String initials;
    /**
     * Boxed Boolean, so it is null if a caller passes null.
     */
    private Boolean show;
    private VipBadgeStatus vipBadgeStatus;

    public UserBadgeStatus(VipBadgeStatus vipBadgeStatus, Boolean show, String initials) {
        this.vipBadgeStatus = vipBadgeStatus;
        this.show = show;
        this.initials = initials;
    }

    public VipBadgeStatus getVipBadgeStatus() {
        return this.vipBadgeStatus;
    }

    public Boolean getShow() {
        return this.show;
    }

    public String getInitials() {
        return this.initials;
    }
}

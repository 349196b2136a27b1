/*
 * Holds VIP state parsed by Gson: badge, level and alert ints, today's activity count, the
 * previous badge status and a daily message.
 */
package pch.apps.pchslots.mvp.model.vip;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class VipConfig {

    @SerializedName("badge")
    private int badge;

    @SerializedName("level")
    private int level;

    @SerializedName("alert")
    private int alert;

    @SerializedName("prev")
    private BadgeStatus previous;

    @SerializedName("msg")
    private DailyMessage message;

    @SerializedName("act")
    private int activityToday;


    /**
     * Sets only the three ints, so an instance built here has an activity count of 0 and a null
     * previous status and message.
     */
    public VipConfig(int level, int badge, int alert) {
        this.level = level;
        this.badge = badge;
        this.alert = alert;
    }

    public int getActivityToday() {
        return activityToday;
    }

    public int getAlert() {
        return alert;
    }

    public int getBadge() {
        return badge;
    }

    public DailyMessage getDailyMessage() {
        return message;
    }

    /**
     * Null when the "prev" key is absent, so callers must check before reading badge or progress.
     */
    @Nullable
    public BadgeStatus getPreviousBadgeStatus() {
        return previous;
    }
}

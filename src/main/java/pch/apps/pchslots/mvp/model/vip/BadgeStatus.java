/*
 * Gson-filled pair of a badge id and its progress; either int stays 0 when its JSON key is absent.
 */
package pch.apps.pchslots.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class BadgeStatus {

    @SerializedName("progress")
    int progress;

    @SerializedName("badge")
    int badgeId;

    public int getBadgeId() {
        return badgeId;
    }

    public int getProgress() {
        return progress;
    }
}

/*
 * Gson-filled daily message that pairs progress and badge ints with a nested detail object; absent
 * keys leave the ints at 0 and the references null.
 */
package pch.apps.pchslots.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class DailyMessage {

    @SerializedName("progress")
    private int progress;

    @SerializedName("badge")
    private int badge;

    @SerializedName("id")
    private String id;

    @SerializedName("detail")
    private DailyMessageDetail detail;

    public int getProgress() {
        return progress;
    }

    public int getBadge() {
        return badge;
    }

    public DailyMessageDetail getMessageDetails() {
        return detail;
    }
}

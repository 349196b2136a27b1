package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26;

import com.google.gson.annotations.SerializedName;

/**
 * A content path listed on a screen. Bonus paths are left out of the screen's own progress.
 */
public class PathItem {

    @SerializedName("actionPath")
    private String _actionPath;

    @SerializedName("isBonus")
    private boolean bonus;

    public String get_actionPath() { return _actionPath; }
    public boolean isBonus() { return bonus; }
}

/*
 * Four win-animation thresholds keyed by JSON names that contain spaces, which is why each field
 * needs @SerializedName.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

public class AnimationThresholds {

    /**
     * Boxed Integer, so an absent key reads as null, and unboxing that null to int throws a
     * NullPointerException.
     */
    @SerializedName("Great Job")
    private Integer greatJob;
    @SerializedName("Awesome Win")
    private Integer awesomeWin;
    @SerializedName("Big Win")
    private Integer bigWin;
    @SerializedName("Epic Win")
    private Integer epicWin;

    public Integer getGreatJob() {
        return greatJob;
    }

    public Integer getAwesomeWin() {
        return awesomeWin;
    }

    public Integer getBigWin() {
        return bigWin;
    }

    public Integer getEpicWin() {
        return epicWin;
    }
}

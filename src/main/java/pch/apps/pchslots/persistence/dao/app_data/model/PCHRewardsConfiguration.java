/*
 * Gson-mapped rewards settings: an enabled flag, a prize drawing text, and three URL attribute
 * objects for level-up spin, redeem and user-level learn-more. An absent key leaves the flag false
 * and the other fields null.
 */
package pch.apps.pchslots.persistence.dao.app_data.model;

import com.google.gson.annotations.SerializedName;

public class PCHRewardsConfiguration {

    /**
     * Defaults to false when the key is absent, so a config without this key reads as disabled.
     */
    @SerializedName("PCHRewardsEnabled")
    boolean enabled;

    @SerializedName("PCHRewardsLevelUpSpinCP")
    PCHRewardsUrlAttributes levelUpSpinCP;

    @SerializedName("PrizeDrawingText")
    String prizeDrawingText;

    @SerializedName("PCHRewardsRedeemCP")
    PCHRewardsUrlAttributes redeemCP;

    @SerializedName("PCHRewardsUserLevelLearnMoreCP")
    PCHRewardsUrlAttributes userLevelLearnMoreCP;

    public PCHRewardsUrlAttributes getLevelUpSpinCP() {
        return levelUpSpinCP;
    }

    public String getPrizeDrawingText() {
        return prizeDrawingText;
    }

    public PCHRewardsUrlAttributes getRedeemCP() {
        return redeemCP;
    }

    public PCHRewardsUrlAttributes getUserLevelLearnMoreCP() {
        return userLevelLearnMoreCP;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

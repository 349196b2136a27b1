/*
 * Carries a user's rewards state as read from JSON by Gson: lifetime and current token counts, the
 * level number and name, that level's LevelDetails, and the has_rewards_spin flag.
 */
package pch.apps.pchslots.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class UserDetails {

    @SerializedName("all_time_token")
    private long allTimeToken;

    @SerializedName("balance")
    private long balance;

    @SerializedName("level")
    private long level;

    @SerializedName("level_name")
    private String levelName;

    @SerializedName("level_details")
    private LevelDetails levelDetails;

    @SerializedName("has_rewards_spin")
    private boolean hasRewardsSpin;

    /**
     * Gson can use this no-arg constructor. Fields keep their defaults (0, false, null) for any
     * key missing from the JSON.
     */
    public UserDetails() {
    }

    /**
     * Builds an instance without JSON, holding only a level name. levelDetails is an empty
     * LevelDetails, so getLevelDetails is non-null, but its strings and getMaxTokens return null.
     */
    public UserDetails(String levelName) {
        this.levelName = levelName;
        this.levelDetails = new LevelDetails();

    }

    public long getAllTimeToken() {
        return allTimeToken;
    }

    public long getBalance() {
        return balance;
    }

    public long getLevel() {
        return level;
    }

    public LevelDetails getLevelDetails() {
        return levelDetails;
    }

    public String getLevelName() {
        return levelName;
    }

    public boolean isHasRewardsSpin() {
        return hasRewardsSpin;
    }
}

/*
 * Gson model for a welcome-token response. It holds all-time earned tokens, the current balance,
 * the awarded welcome tokens with their description, and a submitted flag.
 */
package pch.apps.pchslots.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class WelcomeRewards {
    /**
     * Every field uses a boxed type, so any getter returns null when its key is missing. Unboxing
     * that null into int or boolean throws NullPointerException.
     */
    @SerializedName("earned_alltime")
    private Integer allTimeTokenBalance;
    @SerializedName("submitted")
    private Boolean submitted;
    @SerializedName("balance")
    private Integer tokenBalance;
    @SerializedName("welcome_token_description")
    private String tokenDescription;
    @SerializedName("welcome_token")
    private Integer tokensAwarded;

    public Integer getAllTimeTokenBalance() {
        return allTimeTokenBalance;
    }

    public Boolean getSubmitted() {
        return submitted;
    }

    public Integer getTokenBalance() {
        return tokenBalance;
    }

    public String getTokenDescription() {
        return tokenDescription;
    }

    public Integer getTokensAwarded() {
        return tokensAwarded;
    }
}

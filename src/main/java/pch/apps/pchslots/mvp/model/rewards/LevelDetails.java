/*
 * Holds one reward level's settings as Gson reads them from JSON. These settings cover token
 * bounds, prize amounts, welcome token counts, colors, a nested image set and two headline/body
 * message pairs. Getters cover only some of the fields and return each value as stored.
 */
package pch.apps.pchslots.mvp.model.rewards;

import com.google.gson.annotations.SerializedName;

public class LevelDetails {

    /**
     * This field is a boxed Long, unlike the other token counts. A missing or null max_tokens
     * therefore stays null, and getMaxTokens can return null. The primitive long fields fall back
     * to 0 instead.
     */
    @SerializedName("max_tokens")
    private Long maxTokens;

    @SerializedName("min_tokens")
    private long minTokens;

    @SerializedName("token_leaderboard_prize_amt")
    private long tokenLeaderboardPrizeAmt;

    @SerializedName("wheel_prize_min_count")
    private long wheelPrizeMinCount;

    @SerializedName("wheel_prize_max_amt")
    private long wheelPrizeMaxAmt;

    @SerializedName("bg_text_color")
    private String bgTextColor;

    @SerializedName("bg_color")
    private String bgColor;

    /**
     * This is a nested object mapped through LevelImage. It stays null when images is absent from
     * the JSON.
     */
    @SerializedName("images")
    private LevelImage images;

    /**
     * The with_spin fields and the no_spin fields each hold a headline and body pair. Each is null
     * when its key is missing.
     */
    @SerializedName("with_spin_msg_headline")
    private String withSpinMsgHeadline;

    @SerializedName("with_spin_msg_body")
    private String withSpinMsgBody;

    @SerializedName("no_spin_msg_headline")
    private String noSpinMsgHeadline;

    @SerializedName("no_spin_msg_body")
    private String noSpinMsgBody;

    @SerializedName("welcome_player_tokens")
    private long  welcomePlayerTokens;

    @SerializedName("welcome_vip_tokens")
    private long welcomeVipTokens;

    @SerializedName("welcome_vip_elite_tokens")
    private long welcomeVipEliteTokens;

    @SerializedName("name")
    private String name;

    @SerializedName("dark_color")
    private String darkColor;

    @SerializedName("light_color")
    private String lightColor;

    @SerializedName("hex_color")
    private String hexColor;

    @SerializedName("gem_slider_msg")
    private String gemSliderMsg;



    public String getHexColor() {
        return hexColor;
    }

    public Long getMaxTokens() {
        return maxTokens;
    }

    public long getMinTokens() {
        return minTokens;
    }

    public String getName() {
        return name;
    }

    public String getNoSpinMsgBody() {
        return noSpinMsgBody;
    }

    public String getNoSpinMsgHeadline() {
        return noSpinMsgHeadline;
    }

    public String getWithSpinMsgBody() {
        return withSpinMsgBody;
    }

    public String getWithSpinMsgHeadline() {
        return withSpinMsgHeadline;
    }



}

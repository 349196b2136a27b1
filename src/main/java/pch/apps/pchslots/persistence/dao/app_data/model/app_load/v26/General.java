/*
 * Holds the app-wide settings Gson reads from the "General" object, each private field bound to
 * its @SerializedName key, with getters only, so values stay as parsed.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "General" section of the v26 configuration: links, multipliers and limits used across the
 * app. Missing strings and lists are null, missing numbers 0.
 */
public class General {

    @SerializedName("TermsOfUseURL")
    private String termsOfUseURL;

    @SerializedName("PrivacyURL")
    private String privacyURL;

    @SerializedName("RulesBaseUrl")
    private String rulesBaseUrl;

    @SerializedName("PchMobileUrl")
    private String pchMobileUrl;

    @SerializedName("MandatePasswordUrl")
    private String mandatePasswordUrl;

    @SerializedName("ValidateEmailUrl")
    private String validateEmailUrl;

    /**
     * Callers cannot tell an absent TokenMultiplier from an explicit 0.
     */
    @SerializedName("TokenMultiplier")
    private int tokenMultiplier;

    @SerializedName("TopTokenEntryTokenScore")
    private int topTokenEntryTokenScore;

    /**
     * Kept as the JSON string, unlike the int TokenMultiplier; nothing here parses it.
     */
    @SerializedName("DefaultProcessingEntriesMultiplier")
    private String defaultProcessingEntriesMultiplier;

    /**
     * How many e-mail verification tries a user gets.
     */
    @SerializedName("PSTSUPLimit")
    private int pstsupLimit;

    @SerializedName("ForbiddenSubCodes")
    private List<String> forbiddenSubCodes;

    /**
     * Names of the sweepstakes content paths, in rotation order.
     */
    @SerializedName("Sweeps")
    private List<String> sweeps;

    public String getTermsOfUseURL() { return termsOfUseURL; }
    public String getPrivacyURL() { return privacyURL; }
    public String getRulesBaseUrl() { return rulesBaseUrl; }
    public String getPchMobileUrl() { return pchMobileUrl; }
    public String getMandatePasswordUrl() { return mandatePasswordUrl; }
    public String getValidateEmailUrl() { return validateEmailUrl; }
    public int getTokenMultiplier() { return tokenMultiplier; }
    public int getTopTokenEntryTokenScore() { return topTokenEntryTokenScore; }
    public String getDefaultProcessingEntriesMultiplier() { return defaultProcessingEntriesMultiplier; }
    /**
     * The getter is named after the JSON key PSTSUPLimit rather than the field.
     */
    public int getPSTSUPLimit() { return pstsupLimit; }
    /**
     * Returns the parsed list itself, so a caller's changes show in every later read of this
     * object.
     */
    public List<String> getForbiddenSubCodes() { return forbiddenSubCodes; }
    public List<String> getSweeps() { return sweeps; }
}

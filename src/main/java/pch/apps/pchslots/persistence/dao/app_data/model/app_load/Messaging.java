/*
 * Holds six message strings that Gson reads from JSON keys named like the fields, without the
 * leading underscore. Each field has a plain getter and setter with no checks or defaults, so a
 * missing key leaves that message null and callers must supply any fallback text.
 */
package pch.apps.pchslots.persistence.dao.app_data.model.app_load;

import com.google.gson.annotations.SerializedName;

public class Messaging {

    /**
     * The header and message pair is stored as two separate keys. Nothing here ties them together
     * or requires both.
     */
    @SerializedName("sweepTokenHeader")
    private String _sweepTokenHeader;

    @SerializedName("sweepTokenMessage")

    private String _sweepTokenMessage;

    /**
     * The two daily-limit texts are independent strings. This class does not decide which limit
     * has been reached.
     */
    @SerializedName("dailyTokenLimitReached")

    private String _dailyTokenLimitReached;

    @SerializedName("dailySubmissionLimitReached")

    private String _dailySubmissionLimitReached;

    @SerializedName("allSweepsCompleteMessage")
    private String _allSweepsCompleteMessage;

    /**
     * Null when "vipMessage" is missing from the JSON.
     */
    @SerializedName("vipMessage")
    private String _vipMessage;

    public String get_sweepTokenHeader() { return _sweepTokenHeader; }
    public void set_sweepTokenHeader(String value) { this._sweepTokenHeader = value; }
    public String get_sweepTokenMessage() { return _sweepTokenMessage; }
    public void set_sweepTokenMessage(String value) { this._sweepTokenMessage = value; }
    public String get_dailyTokenLimitReached() { return _dailyTokenLimitReached; }
    public void set_dailyTokenLimitReached(String value) { this._dailyTokenLimitReached = value; }
    public String get_dailySubmissionLimitReached() { return _dailySubmissionLimitReached; }
    public void set_dailySubmissionLimitReached(String value) { this._dailySubmissionLimitReached = value; }
    public String get_allSweepsCompleteMessage() { return _allSweepsCompleteMessage; }
    public void set_allSweepsCompleteMessage(String value) { this._allSweepsCompleteMessage = value; }
    public String get_vipMessage() { return _vipMessage; }
    public void set_vipMessage(String value) { this._vipMessage = value; }

}

/*
 * Gson-filled text content for a daily message, mapping six string keys onto private fields, two
 * of them with a leading underscore; only body, header and type have getters, and any absent key
 * reads as null.
 */
package pch.apps.pchslots.mvp.model.vip;

import com.google.gson.annotations.SerializedName;

public class DailyMessageDetail {

    @SerializedName("_source")
    private String source;

    @SerializedName("header")
    private String header;

    @SerializedName("body")
    private String body;

    @SerializedName("type")
    private String type;

    @SerializedName("style")
    private String style;

    @SerializedName("_name")
    private String name;

    public String getBody() {
        return body;
    }

    public String getHeader() {
        return header;
    }

    public String getType() {
        return type;
    }
}

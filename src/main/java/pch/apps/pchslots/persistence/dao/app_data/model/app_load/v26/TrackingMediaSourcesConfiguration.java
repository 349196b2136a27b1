package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The tracking id (TID) to put in web links, by the user's attribution media source, and the one
 * used when the source is not listed.
 */
public class TrackingMediaSourcesConfiguration {

    @SerializedName("MediaSourcesTIDs")
    private Map<String, String> mediaSourcesTIDs;

    @SerializedName("DefaultTID")
    private String defaultTID;

    public Map<String, String> getMediaSourcesTIDs() { return mediaSourcesTIDs; }
    public String getDefaultTID() { return defaultTID; }
}

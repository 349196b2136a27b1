/*
 * Pairs a credentials string with a URL reference string; Gson fills both, and each is null when
 * its key is missing.
 */
package pch.apps.pchslots.persistence.dao.app_data.model;

import com.google.gson.annotations.SerializedName;

public class PCHRewardsUrlAttributes {

    @SerializedName("credentials")
    String credentials;

    @SerializedName("urlReference")
    String urlReference;

    public String getCredentials() {
        return credentials;
    }

    public String getUrlReference() {
        return urlReference;
    }
}

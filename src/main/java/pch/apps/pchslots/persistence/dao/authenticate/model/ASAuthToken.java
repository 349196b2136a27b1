package pch.apps.pchslots.persistence.dao.authenticate.model;

import com.google.gson.annotations.SerializedName;

/**
 * An App Services token and its expiration date, as the server formats it.
 */
public class ASAuthToken {

    @SerializedName("token")
    private String token;

    @SerializedName("expiration")
    private String expiration;

    public ASAuthToken(String token, String expiration) {
        this.token = token;
        this.expiration = expiration;
    }

    public String getToken() {
        return token;
    }

    public String getExpiration() {
        return expiration;
    }
}

package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the App Services token and guest user calls.
 */
class ASAuthTokenResponse {
    @SerializedName("authToken")
    var authToken: ASAuthToken = ASAuthToken("", "")
}

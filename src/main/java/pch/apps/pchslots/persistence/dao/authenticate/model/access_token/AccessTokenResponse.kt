package pch.apps.pchslots.persistence.dao.authenticate.model.access_token

import com.google.gson.annotations.SerializedName

/**
 * Reply of the mid-tier auth server's client-credentials grant. lifeSpan is in seconds; timeStamp
 * is set by the app when the reply arrives.
 */
class AccessTokenResponse : AccessToken {
    @SerializedName("access_token")
    override var token: String = ""

    @SerializedName("expires_in")
    override var lifeSpan: Int = 0

    override var timeStamp: Long = 0
}

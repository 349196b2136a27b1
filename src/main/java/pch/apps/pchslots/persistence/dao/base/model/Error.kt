package pch.apps.pchslots.persistence.dao.base.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of a mid-tier request that failed on the server's rules: its numeric code and
 * message.
 */
class Error {
    @SerializedName("Code")
    var code: Int? = null

    @SerializedName("Message")
    var message: String? = null
}

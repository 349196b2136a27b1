package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName
import pch.apps.pchslots.persistence.dao.authenticate.model.login.Details

/**
 * Reply of the login, password and registration calls: the session's auth ticket and the member
 * with the validation of what was sent.
 */
class UserSessionResponse {
    @SerializedName("AuthTicket")
    var authTicket: String? = null

    @SerializedName("Details")
    var details: Details? = null
}

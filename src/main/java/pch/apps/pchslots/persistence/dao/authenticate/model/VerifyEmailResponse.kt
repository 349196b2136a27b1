package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the e-mail verification: the verified address.
 */
class VerifyEmailResponse {
    @SerializedName("Email")
    var email: String? = null
}

package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed login or registration. A non-empty ipBlockPSTIP means the user's IP is
 * blocked; a non-empty verifyEmailPSTSUP is the reference code of a pending e-mail verification.
 */
class ValidationError {
    @SerializedName("Code")
    val code: String? = null

    @SerializedName("Message")
    val message: String? = null

    @SerializedName("RedirectURL")
    val redirectURL: String? = null

    @SerializedName("RedirectCopy")
    val redirectCopy: String? = null

    @SerializedName("IPBlockPSTIP")
    val ipBlockPSTIP: String? = null

    @SerializedName("VerifyEmailPSTSUP")
    val verifyEmailPSTSUP: String? = null
}

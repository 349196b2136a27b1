package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * One validation error: its code, the server's message and the field it concerns (0 or 10 when
 * the section's failure field codes apply).
 */
class ErrorResponse {
    @SerializedName("Code")
    var code: Int = 0

    @SerializedName("Message")
    var message: String? = null

    @SerializedName("FieldCode")
    var fieldCode: Int = 0
}

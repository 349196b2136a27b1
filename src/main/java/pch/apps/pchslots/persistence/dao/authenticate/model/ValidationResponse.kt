package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * One validated section: its status code, the errors found and the codes of the fields that
 * failed.
 */
class ValidationResponse {
    @SerializedName("StatusResponse")
    var statusResponse: StatusResponse = StatusResponse()

    @SerializedName("Responses")
    var responses: List<ErrorResponse> = emptyList()

    @SerializedName("FailureFieldCodes")
    var failureFieldCodes: Array<Int>? = null

    class StatusResponse {
        @SerializedName("Code")
        var code: Int = 0
    }
}

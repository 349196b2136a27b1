/*
 * Splits a session reply's details into the server's verdict on the data sent, and the member
 * record with its subscriptions nested under MemberDetailStatusResponse.
 */
package pch.apps.pchslots.persistence.dao.authenticate.model.login

import com.google.gson.annotations.SerializedName
import pch.apps.pchslots.persistence.dao.authenticate.model.MemberDetailResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.SubscriptionStatusResponse
import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationResponses

/**
 * The "Details" of a session reply.
 */
class Details {
    /**
     * Stays an all-default ValidationResponses, whose isValid is false, when the key is absent.
     */
    @SerializedName("ValidationResponses")
    var validationResponses: ValidationResponses = ValidationResponses()

    @SerializedName("MemberDetailStatusResponse")
    var memberDetailStatusResponse: MemberDetailStatusResponse = MemberDetailStatusResponse()

    /**
     * Same two fields as UserDetails, found one level deeper in the session reply.
     */
    class MemberDetailStatusResponse {
        @SerializedName("MemberDetailResponse")
        var memberDetailResponse: MemberDetailResponse = MemberDetailResponse()

        @SerializedName("SubscriptionStatusResponses")
        var subscriptionStatusResponses: List<SubscriptionStatusResponse> = emptyList()
    }
}

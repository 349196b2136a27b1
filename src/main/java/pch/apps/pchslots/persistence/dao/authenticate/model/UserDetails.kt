/*
 * Holds one member record and its subscription statuses as Gson reads them from one reply.
 */
package pch.apps.pchslots.persistence.dao.authenticate.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of registration/details: the member and its subscriptions.
 */
class UserDetails {
    /**
     * Stays an empty MemberDetailResponse when the key is absent.
     */
    @SerializedName("MemberDetailResponse")
    var memberDetailResponse: MemberDetailResponse = MemberDetailResponse()

    /**
     * Stays empty, not null, when the key is absent.
     */
    @SerializedName("SubscriptionStatusResponses")
    var subscriptionStatusResponses: List<SubscriptionStatusResponse> = emptyList()
}

/*
 * Gson model of the user status response, with day counts defaulting to -1 when their keys are
 * absent, plus optional unified IDs.
 */
package pch.apps.pchslots.persistence.dao.user_status.model

import com.google.gson.annotations.SerializedName

data class UserStatus(
    @SerializedName("days_since_first_activity")val daysSinceFirstActivity: Int = -1,
    @SerializedName("days_since_last_activity")val daysSinceLastActivity: Int = -1,
    @SerializedName("unified_ids")val unifiedIDs: UnifiedIDs? = null,
)

/*
 * Gson model of one ID entry with an optional id, an expiry defaulting to zero and nested IDs.
 */
package pch.apps.pchslots.persistence.dao.user_status.model

import com.google.gson.annotations.SerializedName

data class UnifiedID(
    @SerializedName("id")val id: String? = null,
    @SerializedName("expires_in")val expiresIn: Long = 0L,
    @SerializedName("unified_ids")val unifiedIDs: UnifiedIDs? = null
)

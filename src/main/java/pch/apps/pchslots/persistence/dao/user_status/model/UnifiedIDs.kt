/*
 * Gson model holding up to four optional UnifiedID entries under the JSON keys lr, ep, yc and td.
 */
package pch.apps.pchslots.persistence.dao.user_status.model

import com.google.gson.annotations.SerializedName

data class UnifiedIDs(
    @SerializedName("lr")val lr: UnifiedID? = null,
    @SerializedName("ep")val  ep: UnifiedID? = null,
    @SerializedName("yc")val  yc: UnifiedID? = null,
    @SerializedName("td")val  td: UnifiedID? = null
)

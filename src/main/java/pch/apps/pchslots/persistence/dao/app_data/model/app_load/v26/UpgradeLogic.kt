package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

import com.google.gson.annotations.SerializedName

/**
 * Text of the dialog that suggests upgrading the account.
 */
data class UpgradeLogic(
    @SerializedName("Header") val header: String?,
    @SerializedName("Body") val body: String?,
    @SerializedName("ButtonLabel") val buttonLabel: String?
)

package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

import com.google.gson.annotations.SerializedName

/**
 * The message the app shows for one registration error code.
 */
data class RegistrationError(@SerializedName("Message") val message: String?)

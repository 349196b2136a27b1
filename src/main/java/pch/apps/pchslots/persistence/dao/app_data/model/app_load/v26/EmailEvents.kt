package pch.apps.pchslots.persistence.dao.app_data.model.app_load.v26

import com.google.gson.annotations.SerializedName

/**
 * Whether session events are also sent to the e-mail events service.
 */
data class EmailEvents(@SerializedName("EventsEnabled") val eventsEnabled: Boolean)

/*
 * Gson model that reads the boolean gameComplete field of a JSON response.
 */
package pch.apps.pchslots.persistence.dao.sweep.model

import com.google.gson.annotations.SerializedName

data class GameCompleteResponse(
    @SerializedName("gameComplete")
    val isGameComplete: Boolean
)

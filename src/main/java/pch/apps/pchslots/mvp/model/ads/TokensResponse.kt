/*
 * Gson model for a JSON response carrying a "tokens" string array.
 */
package pch.apps.pchslots.mvp.model.ads

import com.google.gson.annotations.SerializedName

data class TokensResponse (

	@SerializedName("tokens")
	var tokens : List<String>
)

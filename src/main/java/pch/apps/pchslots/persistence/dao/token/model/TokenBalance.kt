/*
 * Gson model of a token balance; fields missing from the JSON stay null.
 */
package pch.apps.pchslots.persistence.dao.token.model

import com.google.gson.annotations.SerializedName

class TokenBalance(
    @SerializedName("balance") var balance: Long?,
    @SerializedName("earned_alltime") var earned_alltime: String?
) {
}

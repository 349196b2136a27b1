package pch.apps.pchslots.persistence.dao.token.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of game/score/submit: the tokens the score paid.
 */
class GameScoreSubmitResponse {
    @SerializedName("tokenPayout")
    var tokenPayout: String = "0"
}

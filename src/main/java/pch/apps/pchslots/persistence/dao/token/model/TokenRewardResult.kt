package pch.apps.pchslots.persistence.dao.token.model

/**
 * The tokens a submitted score earned. The services add the token multiplier and the all-time
 * tokens before handing it on.
 */
class TokenRewardResult(val amount: String, val status: Status) {

    var multiplier: Int = 0

    var allTimeTokens: String = "0"

    enum class Status {
        OK,

        /**
         * The user reached today's limit of token awards; amount is "0".
         */
        EXCEED_DAILY_LIMIT
    }
}

package pch.apps.pchslots.mvp.model.services.rewards

/**
 * Welcome-tokens outcome: token count, color and level-up flag.
 */
data class WelcomeTokensResult(val tokens: Int, val color: String, val levelUp: Boolean) {
    /**
     * Because it is declared in the body, equals, hashCode and toString ignore it.
     */
    var timeOut: Long? = null
}

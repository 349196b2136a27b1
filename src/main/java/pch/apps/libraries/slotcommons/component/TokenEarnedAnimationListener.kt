package pch.apps.libraries.slotcommons.component

/**
 * The steps of the token earner's animation: the seal shows the tokens, they move, and the score
 * takes them.
 */
interface TokenEarnedAnimationListener {
    fun onTokensShown()

    fun onTokensMoved()

    fun onTokensEarned()
}

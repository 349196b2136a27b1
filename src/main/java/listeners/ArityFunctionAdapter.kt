package listeners

/**
 * Told by BalloonShowView when the first balloon starts to rise.
 */
interface ArityFunctionAdapter {
    fun onBalloonsStart()
}

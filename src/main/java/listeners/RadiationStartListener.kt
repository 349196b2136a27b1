package listeners

/**
 * Told by AnchoredRadiationView when its radiation animation starts.
 */
interface RadiationStartListener {
    fun onStart()
}

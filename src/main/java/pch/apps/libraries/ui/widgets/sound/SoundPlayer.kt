/*
 * Declares a sound player's operations: preloading sounds by id with an optional per-sound load
 * callback, then playing, stopping, muting and unloading them, plus an on/off switch and pausing
 * or resuming everything at once.
 */
package pch.apps.libraries.ui.widgets.sound

interface SoundPlayer {
    fun stopSounds(vararg ids: Int)
    fun createRunnable(soundVolume: Float, soundId: Int): Runnable
    fun toggleSound()
    fun setEnabled(enabled: Boolean)
    fun unloadSounds(vararg ids: Int)
    fun release()
    fun preloadWithListener(ids: IntArray, listener: SoundPreloadListener?): Int
    fun preload(ids: IntArray): Int
    fun mute(ids: IntArray)
    fun isControllerSoundEnabled(): Boolean

    /**
     * @return true if sound is enabled both in the controller and in the player
     */
    val isEnabled: Boolean
    fun preloadDefaultSound(): Int
    fun stopSound(id: Int)
    fun playLooping(id: Int)
    fun playOnce(id: Int)
    fun unmute(ids: IntArray)
    fun pause()
    fun resume()


    /**
     * Receives the outcome of a preload for one sound id.
     */
    interface SoundPreloadListener {
        fun onSoundLoaded(id: Int, success: Boolean)
    }
}

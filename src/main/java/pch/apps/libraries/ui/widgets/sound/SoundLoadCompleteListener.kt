package pch.apps.libraries.ui.widgets.sound

import android.media.SoundPool

/**
 * Tells the listener of the loaded track, by its raw resource id, whether the load succeeded.
 */
class SoundLoadCompleteListener(private val player: SoundPoolPlayerImpl) : SoundPool.OnLoadCompleteListener {
    override fun onLoadComplete(soundPool: SoundPool, sampleId: Int, status: Int) {
        val resourceId = player.loadedIds.get(sampleId)
        player.tracks.get(resourceId)?.listener?.onSoundLoaded(resourceId, status == 0)
    }
}

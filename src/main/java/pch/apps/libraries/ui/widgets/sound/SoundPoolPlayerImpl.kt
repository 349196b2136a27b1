/*
 * Plays short sounds through one SoundPool, keyed by the caller's raw resource ids. Loads are
 * queued on a lazily started worker thread that records a SoundTrack per id. Play, stop and mute
 * look the id up and act on the stream of its last play. Methods touching tracks or the pool lock
 * on this instance, and so does the queued load. After release, a later preload rebuilds the pool
 * and the worker.
 */
package pch.apps.libraries.ui.widgets.sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.HandlerThread
import android.util.SparseArray
import android.util.SparseIntArray
import pch.apps.libraries.ui.R
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections

class SoundPoolPlayerImpl(context: Context, val controller: SoundPlayerController) : SoundPlayer {
    val context: Context = context.applicationContext
    var soundPool: SoundPool? = null

    /**
     * Keyed by resource id; an id appears only once its queued load task has run.
     */
    val tracks = SparseArray<SoundTrack>()
    /**
     * Reverse map from the pool's sound id to the resource id.
     */
    val loadedIds = SparseIntArray()
    /**
     * Holds every runnable from createRunnable so release can cancel it.
     */
    val runnables: MutableList<SoundRunnable> = Collections.synchronizedList(ArrayList())
    var workerThread: HandlerThread? = null
    var workerHandler: Handler? = null

    /**
     * Player-level switch; isEnabled needs both it and the controller flag.
     */
    private var enabled = controller.isSoundEnabled

    init {
        soundPool = createSoundPool()
        initWorkerThread()
    }

    override fun pause() {
        if (soundPool != null) {
            soundPool!!.autoPause()
        }
    }

    override fun resume() {
        if (soundPool != null) {
            soundPool!!.autoResume()
        }
    }

    override fun stopSounds(vararg ids: Int) {
        for (id in ids) {
            stopSound(id)
        }
    }

    override fun createRunnable(soundVolume: Float, soundId: Int): Runnable {
        val runnable = SoundRunnable(soundId, soundVolume)
        runnables.add(runnable)
        return runnable
    }

    override fun unmute(ids: IntArray) {
        setVolumes(false, ids)
    }

    /**
     * Flips only the controller's flag, not the local enabled switch.
     */
    override fun toggleSound() {
        if (controller.isSoundEnabled) {
            controller.isSoundEnabled = false
        } else {
            controller.isSoundEnabled = true
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @Synchronized
    override fun unloadSounds(vararg ids: Int) {
        for (id in ids) {
            val track = tracks.get(id)
            if (track != null) {
                val soundId = track.soundId
                if (soundPool != null) {
                    soundPool!!.unload(soundId)
                }
                tracks.remove(id)
            }
        }
    }

    /**
     * Pending loads are dropped before quitSafely, and nulling the thread and handler lets
     * initWorkerThread start new ones.
     */
    @Synchronized
    override fun release() {
        Timber.d("Releasing sound.")

        tracks.clear()
        loadedIds.clear()
        releaseSoundPool()

        runnables.forEach { it.cancelled = true }
        runnables.clear()

        workerHandler?.removeCallbacksAndMessages(null)
        workerThread?.quitSafely()

        workerThread = null
        workerHandler = null
    }

    /**
     * Counts ids newly queued, not loads finished; an id already loaded counts zero but gets an
     * immediate success callback. As tracks fills only when a task runs, an id listed twice may be
     * counted twice.
     */
    override fun preloadWithListener(ids: IntArray, listener: SoundPlayer.SoundPreloadListener?): Int {
        if (soundPool == null) {
            Timber.d("there was a call to releaseSound method, so we need to set create a new soundPool")
            soundPool = createSoundPool()
        }
        var count = 0
        for (id in ids) {
            if (loadSound(id, listener)) {
                count++
            }
        }
        return count
    }

    override fun preload(ids: IntArray) = preloadWithListener(ids, null)

    override fun mute(ids: IntArray) {
        setVolumes(true, ids)
    }

    override fun isControllerSoundEnabled(): Boolean {
        return controller.isSoundEnabled
    }

    override val isEnabled: Boolean
        get() = controller.isSoundEnabled && enabled

    /**
     * Returns 1 if the built-in sound was queued, 0 if it was already loaded.
     */
    override fun preloadDefaultSound(): Int {
        if (soundPool == null) {
            Timber.d("there was a call to releaseSound method, so we need to set create a new soundPool")
            soundPool = createSoundPool()
        }
        return if (loadSound(R.raw.game_win, null)) 1 else 0
    }

    /**
     * Stops only the stream from this id's latest play.
     */
    @Synchronized
    override fun stopSound(id: Int) {
        if (tracks.indexOfKey(id) < 0) {
            return
        }
        val track = tracks.get(id) ?: return
        Timber.d("Stopping sound %s with realId %s and streamID %s", id, track.soundId, track.streamId)
        if (soundPool != null) {
            soundPool!!.stop(tracks.get(id)!!.streamId)
        }
    }

    /**
     * While disabled the sound still starts at volume 0, so its stream id is recorded and unmute
     * can raise it later.
     */
    override fun playLooping(id: Int) {
        playTrack(id, if (isEnabled) 1f else 0f, true)
    }

    override fun playOnce(id: Int) {
        playTrack(id, if (isEnabled) 1f else 0f, false)
    }

    /**
     * Muting sets both channels to 0 and unmuting sets them to 1, on each id's latest stream.
     */
    @Synchronized
    fun setVolumes(mute: Boolean, ids: IntArray) {
        val volume = if (mute) 0f else 1f
        for (id in ids) {
            if (tracks.indexOfKey(id) < 0) {
                continue
            }
            val track = tracks.get(id)
            soundPool!!.setVolume(track.streamId, volume, volume)
        }
    }

    /**
     * Music-stream media pool mixing at most 6 streams at once.
     */
    fun createSoundPool(): SoundPool {
        val attributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        val pool: SoundPool = SoundPool.Builder()
                .setAudioAttributes(attributes)
                .setMaxStreams(6)
                .build()
        pool.setOnLoadCompleteListener(SoundLoadCompleteListener(this))
        return pool
    }

    /**
     * The null field is what makes later preloads build a new pool.
     */
    private fun releaseSoundPool() {
        Timber.d("releaseSoundPool!!!")

        if (soundPool != null) {
            soundPool!!.release()
            soundPool?.setOnLoadCompleteListener(null)
        }

        soundPool = null
    }

    /**
     * Looping -1 repeats until stopped and 0 plays once. The returned stream id replaces the
     * track's previous one, and vol is overridden by 0 while disabled.
     */
    @Synchronized
    fun playTrack(id: Int, vol: Float, repeat: Boolean) {
        if (soundPool == null || tracks.indexOfKey(id) < 0) {
            Timber.d("Sound %s not available", id)
            return
        }
        val volume = if (isEnabled) vol else 0f
        val track = tracks.get(id)
        val soundId = track!!.soundId
        val looping = if (repeat) -1 else 0
        Timber.d("Playing sound %s with given id %s", id, soundId)
        track.streamId = soundPool!!.play(soundId, volume, volume, 1, looping, 1.0f)
        Timber.d("Sound %s was given new stream id %s", id, track.streamId)
    }

    /**
     * True means a load was queued. The queued task holds the same lock and skips loading if
     * release nulled the pool first.
     */
    @Synchronized
    fun loadSound(soundId: Int, listener: SoundPlayer.SoundPreloadListener?): Boolean {
        if (tracks.indexOfKey(soundId) < 0) {
            initWorkerThread()
            // Loading happens on the worker thread
            workerHandler!!.post {
                synchronized(this) {
                    Timber.d("Pre-loading sound %s", soundId)

                    val track = SoundTrack()
                    val pool = soundPool ?: return@post
                    // load returns the pool's own sound id, which playTrack later plays.
                    track.soundId = pool.load(context, soundId, 1)
                    track.listener = listener

                    tracks.put(soundId, track)
                    loadedIds.put(track.soundId, soundId)
                }
            }
            return true
        }

        Timber.d("Sound %s already loaded", soundId)

        listener?.onSoundLoaded(soundId, true)

        return false
    }

    /**
     * Creates the thread and handler only when missing; the thread must be started before its
     * looper is read.
     */
    fun initWorkerThread() {
        if (workerThread == null) {
            workerThread = HandlerThread("SoundWorkerThread")
            workerThread!!.start()
        }
        if (workerHandler == null) {
            workerHandler = Handler(workerThread!!.looper)
        }
    }

    class SoundTrack {
        var soundId = 0
        var streamId = 0
        var listener: SoundPlayer.SoundPreloadListener? = null
    }

    /**
     * Checks cancelled and isEnabled when run, not when created, then plays the sound once.
     */
    inner class SoundRunnable(val soundId: Int, val volume: Float) : Runnable {
        var cancelled = false

        override fun run() {
            if (cancelled) {
                return
            }
            var vol = volume
            if (!isEnabled) {
                vol = 0f
            }
            playTrack(soundId, vol, false)
        }
    }
}

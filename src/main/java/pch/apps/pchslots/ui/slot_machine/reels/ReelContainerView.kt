package pch.apps.pchslots.ui.slot_machine.reels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.tasks.BackgroundTask
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import dalleto.ReelAnimationTask
import dalleto.ReelBitmapTask
import dalleto.ReelErrorLogger
import dalleto.ReelStartTask
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.AnimateUtils
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FrameDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.ui.slot_machine.PayLineManager
import pch.apps.pchslots.ui.slot_machine.ReelElementManager
import pch.apps.pchslots.ui.slot_machine.sprite.ReelBlurSprite
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * The machine's reels side by side, built from the machine's sprite sheet, with a blur sprite over
 * each reel for the spin. A spin fades each reel out under its blur; stopping shows each reel at
 * its stop, from the middle reel outwards, and then asks for the pay lines.
 */
class ReelContainerView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs), LifeCycleView, ReelElementManager {

    val mReels = ArrayList<Reel>()

    /**
     * One blur sprite per reel, in reel order.
     */
    val blurringReels = ArrayList<ReelBlurSprite>()

    /**
     * The last reel index a staggered stop scheduled.
     */
    var nextReelIndex = 0

    var spinStartTime = 0L

    /**
     * Decoded blur images, shared by every reel's blur sprite.
     */
    var blurBitmaps: ArrayList<Bitmap>? = null

    /**
     * Files of the blur images.
     */
    var fileNames: List<String>? = null

    private var player: SoundPlayer? = null
    private var manager: PayLineManager? = null

    val soundPlayer: SoundPlayer?
        get() = player

    val payLineManager: PayLineManager?
        get() = manager

    /**
     * Sound is off when there is no player or the player is muted.
     */
    val soundMuted: Boolean
        get() = player?.isEnabled != true

    private var highlight: Int = Color.TRANSPARENT
    private var payLineHighlight: String? = null
    private var framePayLineHighlight: String? = null

    /**
     * Symbol frame names in the order the reel definitions number them.
     */
    private var imageNames: List<String> = emptyList()
    private val symbols = HashMap<String, Bitmap>()

    /**
     * Where each reel stops next, by reel; empty until the first result.
     */
    private var stops: List<Int> = emptyList()
    private var stoppedReels = 0

    /**
     * The colour of the reels' winning highlight, as "AARRGGBB" hex text.
     */
    fun setHighlightColor(color: String) {
        highlight = parseColor(color, Color.TRANSPARENT)
        mReels.forEach { it.highlightColor = highlight }
    }

    fun setPayLineHighlightColor(color: String) {
        payLineHighlight = color
    }

    /**
     * The pay lines' colour as given to setPayLineHighlightColor.
     */
    fun getPayLineHighlightColor(): String? = payLineHighlight

    fun setFramePayLineHighlightColor(color: String) {
        framePayLineHighlight = color
    }

    fun setScreenResources(imageNames: List<String>) {
        this.imageNames = imageNames
    }

    fun setReelBlurResources(resources: List<String>) {
        fileNames = resources
    }

    fun setSoundPlayer(soundPlayer: SoundPlayer?) {
        player = soundPlayer
    }

    fun setPayLineManager(payLineManager: PayLineManager?) {
        manager = payLineManager
    }

    override fun getReels(): List<Reel> = mReels

    /**
     * Pulses the symbol of a winning box.
     */
    override fun onReelAnimate(reelIndex: Int, index: Int, duration: Long) {
        mReels.getOrNull(reelIndex)?.animateSymbol(index, duration)
    }

    /**
     * A symbol's image from the sprite sheet, or null before the sheet has loaded.
     */
    fun getIconBitmap(name: String?): Bitmap? = if (name == null) null else symbols[name]

    /**
     * Receives the sprite sheet; it cuts out the symbols, then builds one reel per definition
     * across the container, one reel per frame. The view keeps the target, since Picasso holds
     * targets weakly.
     */
    fun getTarget(
        reelDefinitions: List<ReelDefinition>,
        screenSize: Point,
        frames: HashMap<String, FrameDefinition>,
        machineBackgroundSize: Point
    ): Target = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom?) {
            cutSymbols(bitmap, frames)
            buildReels(reelDefinitions, screenSize, machineBackgroundSize)
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            Timber.e(e, "Slot machine sprite sheet failed to load")
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    private fun cutSymbols(sheet: Bitmap, frames: Map<String, FrameDefinition>) {
        symbols.clear()
        for ((name, frame) in frames) {
            if (frame.width <= 0 || frame.height <= 0 ||
                frame.x + frame.width > sheet.width || frame.y + frame.height > sheet.height) {
                continue
            }
            symbols[name] = Bitmap.createBitmap(sheet, frame.x, frame.y, frame.width, frame.height)
        }
    }

    /**
     * The reels fill the container's width; the frame size is used until the container has one.
     */
    private fun buildReels(definitions: List<ReelDefinition>, screenSize: Point, machineBackgroundSize: Point) {
        removeAllViews()
        mReels.clear()
        blurringReels.clear()
        if (definitions.isEmpty()) {
            return
        }
        val width = if (this.width > 0) this.width else screenSize.x
        val height = if (this.height > 0) this.height else Math.max(screenSize.y, machineBackgroundSize.y)
        val reelWidth = width / definitions.size
        for (index in definitions.indices) {
            val reel = Reel(context)
            reel.tag = "reel$index"
            reel.highlightColor = highlight
            val params = LayoutParams(reelWidth, height)
            params.leftMargin = index * reelWidth
            addView(reel, params)
            mReels.add(reel)
            // Filled on a later frame, one reel at a time.
            post(BackgroundTask(index, definitions[index].symbols, imageNames, this))
        }
        loadBlurSprites(Point(reelWidth, height))
    }

    /**
     * Decodes the blur images off the main thread, then makes one blur sprite per reel.
     */
    private fun loadBlurSprites(size: Point) {
        if (fileNames.isNullOrEmpty()) {
            return
        }
        Observable.fromCallable(ReelBitmapTask(size, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ decodedSize ->
                if (decodedSize == null || blurBitmaps.isNullOrEmpty()) {
                    return@subscribe
                }
                for (reel in mReels) {
                    val sprite = ReelBitmapTask(this, size).call() as ReelBlurSprite
                    blurringReels.add(sprite)
                    addView(sprite)
                }
            }, ReelErrorLogger(this, 0))
    }

    /**
     * The spin result: reel i stops with stops[i] at its top row. The reels stop after the spin
     * has run at least MIN_SPIN_TIME, from the middle outwards, and the pay lines follow.
     */
    fun stopReels(stops: List<Int>) {
        this.stops = stops
        stoppedReels = 0
        val spun = System.currentTimeMillis() - spinStartTime
        val wait = Math.max(0L, MIN_SPIN_TIME - spun)
        AnimateUtils.runDelayed(this, ReelAnimationTask(this, mReels.size, 1), wait)
    }

    private fun onReelStopped() {
        stoppedReels++
        if (stoppedReels == mReels.size) {
            AnimateUtils.runDelayed(this, ReelStartTask(this, 2), PAY_LINES_DELAY)
        }
    }

    override fun onStarted() {}

    override fun onResume() {}

    override fun onPause() {
        player?.stopSound(pch.apps.pchslots.R.raw.slots_spinning)
    }

    override fun onStop() {
        handler?.removeCallbacksAndMessages(null)
        player?.stopSound(pch.apps.pchslots.R.raw.slots_spinning)
    }

    override fun onDestroy() {
        blurringReels.forEach { it.cleanup() }
        blurringReels.clear()
        blurBitmaps?.forEach { it.recycle() }
        blurBitmaps = null
        symbols.clear()
    }

    companion object {
        /**
         * The shortest spin, in ms, before the reels start to stop.
         */
        private const val MIN_SPIN_TIME = 1500L
        private const val PAY_LINES_DELAY = 300L
        private const val STOP_FADE = 200L

        private fun parseColor(color: String?, fallback: Int): Int {
            if (color.isNullOrEmpty()) {
                return fallback
            }
            return try {
                Color.parseColor(if (color.startsWith("#")) color else "#$color")
            } catch (e: IllegalArgumentException) {
                fallback
            }
        }

        /**
         * Gives reel index its strip: symbols are the definition's symbol numbers, names the frame
         * name of each number.
         */
        @JvmStatic
        fun fillReel(index: Int, symbols: List<*>?, names: List<*>?, view: ReelContainerView?) {
            val container = view ?: return
            val reel = container.mReels.getOrNull(index) ?: return
            reel.strip = symbols.orEmpty().map { number ->
                val name = names?.getOrNull((number as? Int) ?: -1) as? String
                container.getIconBitmap(name)
            }
            reel.stopIndex = container.stops.getOrNull(index) ?: 0
        }

        /**
         * Shows reel reelIndex at its stop: its blur fades out and the reel comes back.
         */
        @JvmStatic
        fun updateReel(container: ReelContainerView, reelIndex: Int) {
            val reel = container.mReels.getOrNull(reelIndex) ?: return
            reel.animate().cancel()
            reel.stopIndex = container.stops.getOrNull(reelIndex) ?: reel.stopIndex
            reel.alpha = 1f
            container.blurringReels.getOrNull(reelIndex)?.stopBlur(STOP_FADE)
            container.onReelStopped()
        }
    }
}

/*
 * Plays a frame-by-frame sprite inside a View by keeping a small queue of decoded Frame objects
 * and cycling through it. setUpSource has the subclass load its source and decodes up to six
 * frames. start then launches a worker HandlerThread and an endless ValueAnimator, whose ticks
 * take the head frame, show it through onDraw and hand it to scheduleFrame. Sprites under six
 * frames just requeue each Frame, while longer ones have the worker redraw the next frame number
 * into the same bitmap before requeueing it. The queue and counters are shared between the
 * animator and worker threads under the view's own monitor, and cleanup recycles the bitmaps and
 * stops the animator and the worker.
 */
package pch.apps.libraries.ui.widgets.animations

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import java.util.LinkedList
import java.util.NoSuchElementException
import pch.apps.libraries.ui.R
import pch.apps.libraries.ui.base.LifeCycleView
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import timber.log.Timber

/**
 * Base view that plays a sprite animation from a buffer of decoded frames.
 */
public abstract class CoreSprite<V : Any, S> : View, LifeCycleView {

    /**
     * Milliseconds each frame stays on screen, computed in resetState as the integer 1000 / mFps,
     * so 24 fps gives 41 rather than 41.67; it also sets the worker's redraw delay.
     */
    private var frameDelay: Float = 0f
    /**
     * Built by resetState. Its own 0..1 value is ignored, since each update tick only drives the
     * frame logic, and cleanup nulls it.
     */
    var mValueAnimator: ValueAnimator? = null
    /**
     * Holds -1 until the first tick, which shows the first buffered frame without advancing; after
     * that it holds the time the current frame went on screen.
     */
    private var lastFrameTime: Long = 0L
    /**
     * Set from the source size in setUpSource; start refuses to run while it is zero or less.
     */
    var mFrameCount: Int = 0 // Number of frames in sequence
    /**
     * Loop cursor advanced once per shown frame and wrapped after mFrameCount - 1; it only counts
     * loops, because the frames actually drawn come from the buffer queue.
     */
    var mCurrentFrame: Int = 0
    var mLoopCount: Int = 0 // Number of times (loops) the sprite was displayed
    var mFps: Int = 0 // Animation speed
    /**
     * Loops to play before stopping. The value -1 plays forever, and any other value is compared
     * with mLoopCount after each advance.
     */
    var mIterations: Int = 0
    /**
     * Number of frames decoded up front: the source size, capped at 6.
     */
    var mBufferSize: Int = 0
    /**
     * True when the source has fewer than six frames, so every frame stays decoded and
     * scheduleFrame just puts it back in the queue.
     */
    var mLimitedSequence: Boolean = false
    /**
     * FIFO of decoded frames ready to show. It stays null until setUpSource decodes at least one
     * frame, and it is null again after cleanup. Both threads touch it, so access goes through the
     * view's lock.
     */
    private var frameBuffer: LinkedList<Frame>? = null
    lateinit var mImageSource: MutableList<V>
    /**
     * Frame number of the most recently decoded frame; getFutureFrame steps it to choose what the
     * worker draws next.
     */
    private var frameIndex: Int = 0

    /**
     * Frame drawn by onDraw. It has already been taken out of frameBuffer and returns there
     * through scheduleFrame.
     */
    private var displayedFrame: Frame? = null
    /**
     * Runs the redraws for longer sprites. start creates it, and it is quit when the iterations
     * finish or on cleanup.
     */
    var mWorkerThread: HandlerThread? = null
    /**
     * Modes stored by onMeasure; the view itself is always measured with EXACTLY.
     */
    var mWidthSpecMode: Int = 0
    var mHeightSpecMode: Int = 0

    var sequenceCounter: Int = 0
    lateinit var mSize: Point
    /**
     * mOnPause follows the lifecycle, and mForcePause is held while a per-frame delay is pending;
     * either one turns animator ticks into no-ops.
     */
    var mOnPause: Boolean = false
    var mForcePause: Boolean = false
    /**
     * Set by cleanup so that onFrameDecoded recycles, rather than requeues, a frame that comes
     * back after destruction.
     */
    private var destroyed: Boolean = false
    /**
     * Set once the loop count is reached so that onResume does not restart a finished sprite;
     * start clears it.
     */
    private var iterationsDone: Boolean = false
    lateinit var mSpriteName: String
    /**
     * Set by setUpSource; from then on onMeasure reuses mSize instead of the parent's size.
     */
    private var sizeMeasured: Boolean = false
    /**
     * 0 fills both dimensions, 1 marks height as UNSPECIFIED and 2 marks width as UNSPECIFIED in
     * the stored spec modes.
     */
    var mUnknownMeasure: Int = 0

    /**
     * A reusable slot. For longer sprites the same bitmap is redrawn and frameNumber updated each
     * time it cycles through the queue, while originalSize keeps the size from the first decode.
     */
    data class Frame(
        /**
         * Original size of frame
         */
        val originalSize: Point,
        /**
         * Frame bitmap
         */
        var bitmap: Bitmap?,

        /**
         * Frame/Sequence number inside the sprite
         */
        var frameNumber: Int,
    ) {
        override fun toString(): String {
            return "Frame(frameOriginalSize=$originalSize, img=$bitmap, frameNumber=$frameNumber)"
        }
    }
    /**
     * The XML constructors read fps, iterations and unknownMeasure from the UISpriteCore
     * attributes, then reset the state.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
    }

    /**
     * Programmatic path that uses 24 fps, fill-both measuring and the given iteration count, where
     * -1 loops forever.
     */
    constructor(context: Context, iterations: Int) : super(context) {
        this.mFps = 24
        this.mIterations = iterations
        this.mUnknownMeasure = 0
        this.resetState()
    }

    /**
     * Each tick runs under the view's lock and does nothing while paused. The first tick shows the
     * head frame at once; later ticks advance only after frameDelay has passed since
     * lastFrameTime. After a frame is shown, getFrameDelay decides whether it goes straight to
     * scheduleFrame or whether mForcePause is held and the frame is scheduled after that delay.
     */
    private fun getValueAnimator(): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                synchronized(this@CoreSprite) {
                    if (mOnPause.not() && !mForcePause) {
                        if (lastFrameTime == -1L) {
                            lastFrameTime = System.currentTimeMillis()
                            // No need to advance frame on first go
                            getNextFrame()?.let { futureNextFrame ->
                                if (!mLimitedSequence) {
                                    displayedFrame = futureNextFrame
                                    invalidate() // Force redraw in both workflows: (1) limitedSequence AND (2) !limitedSequence
                                } else {
                                    displayedFrame = futureNextFrame
                                    invalidate()
                                }

                                // Example: a delay of 500 blocks ticks for 500 ms. lastFrameTime
                                // is not refreshed meanwhile, so the first tick after unblocking
                                // already exceeds frameDelay and advances at once.
                                var isDelayed = false
                                getFrameDelay(futureNextFrame.frameNumber).let {
                                    if (it > 0) {
                                        mForcePause = true
                                        // Post delayed
                                        isDelayed = true // Don't schedule next frame (the delayed runnable will handle it)
                                        postDelayed({
                                            // Unblock the animation and re-schedule the frame
                                            mForcePause = false
                                            scheduleFrame(futureNextFrame)
                                        }, it)
                                    }
                                }
                                if (!isDelayed) {
                                    scheduleFrame(futureNextFrame)
                                }
                            }
                        } else if ((System.currentTimeMillis() - lastFrameTime > frameDelay)) {
                            // Advance to next frame
                            advanceCurrentFrame(); // Move cursor to next frame
                            // Check if total frames have been displayed
                            if (mIterations != -1 && mIterations <= mLoopCount) {
                                // Example: with mIterations 1 and 10 frames, the first tick shows
                                // one frame and nine advances show nine more. The tenth advance
                                // wraps mCurrentFrame to 0, raises mLoopCount to 1 and ends here
                                // before another frame is shown.
                                Timber.tag(mSpriteName).d("Iterations done... ")
                                iterationsDone = true
                                onFinished();
                                // mLoopCount is reset so that a later start plays the full
                                // iteration count again.
                                mValueAnimator?.cancel()
                                mLoopCount = 0;
                                mWorkerThread?.quitSafely()
                                return@addUpdateListener
                            }
                            lastFrameTime = System.currentTimeMillis();
                            getNextFrame()?.let { nextFrame ->
                                if (!mLimitedSequence) {
                                    displayedFrame = nextFrame
                                    invalidate() // Force redraw in both workflows: (1) limitedSequence AND (2) !limitedSequence
                                } else {
                                    displayedFrame = nextFrame
                                    invalidate()
                                }

                                var isDelayed = false
                                getFrameDelay(nextFrame.frameNumber).let {
                                    if (it > 0) {
                                        mForcePause = true
                                        // Post delayed
                                        isDelayed = true // Don't schedule next frame (the delayed runnable will handle it)
                                        postDelayed({
                                            // Unblock the animation and re-schedule the frame
                                            mForcePause = false
                                            scheduleFrame(nextFrame)
                                        }, it)
                                    }
                                }
                                if (!isDelayed) {
                                    scheduleFrame(nextFrame)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Called by onDestroy. It marks the view destroyed first, so redraws still on the worker
     * recycle their frame instead of requeueing it. It then drops pending callbacks on the view's
     * handler, such as the per-frame delay runnables, and tears down the animator.
     */
    @CallSuper
    @Synchronized
    public open fun cleanup() {
        Timber.tag(mSpriteName).d("cleanCancelAndRemoveListeners");
        destroyed = true;
        handler?.removeCallbacksAndMessages(null)
        mValueAnimator?.removeAllListeners()
        mValueAnimator?.removeAllUpdateListeners()
        mValueAnimator?.cancel()
        mValueAnimator = null;
        // Drains the queue through getNextFrame and recycles each bitmap.
        frameBuffer?.let {
            val len = it.size;
            for (i in 0..len - 1) {
                getNextFrame()?.let {
                    it.bitmap?.recycle()
                    it.bitmap = null
                }
            }
            // Frames are only created in setUpSource, at most mBufferSize of them, so a full queue
            // holds every Frame including the displayed one. A shorter queue means the displayed
            // frame is outside it and must be recycled separately.
            if (len < mBufferSize) {
                displayedFrame?.let {
                    it.bitmap?.recycle()
                    it.bitmap = null;
                }
                displayedFrame = null;
            }
            it.clear()
            frameBuffer = null;
        }
        mWorkerThread?.quitSafely()
    }

    /**
     * Moves the loop cursor. Stepping past the last frame wraps to 0 and counts one finished loop;
     * with 10 frames, 9 goes to 0.
     */
    @Synchronized
    fun advanceCurrentFrame() {
        if (mCurrentFrame == mFrameCount - 1) {
            mCurrentFrame = 0
            mLoopCount++
        } else {
            mCurrentFrame++
        }
    }

    /**
     * Pops the queue head, or returns null when the queue is missing or empty. Callers hold the
     * view's lock, so the worker cannot add to the queue meanwhile.
     */
    private fun getNextFrame(): Frame? {
        try {
            if (frameBuffer != null && !frameBuffer!!.isEmpty()) {
                return frameBuffer!!.remove()
            }
        } catch (e: NoSuchElementException) {
            Timber.tag(mSpriteName).e("Frame buffer cache was empty when tried to remove an element")
        }
        return null
    }

    /**
     * Returns the cyclic successor of frameIndex and also stores it. After setup of a 10-frame
     * sprite frameIndex is 5, so the worker draws 6, 7, 8, 9 and then 0.
     */
    private fun getFutureFrame(): Int {
        if (frameIndex == mFrameCount - 1) {
            frameIndex = 0
        } else {
            frameIndex++
        }
        return frameIndex
    }

    @Synchronized
    private fun scheduleFrame(frame: Frame) {
        // Short sprites keep every frame decoded, so the frame goes straight back to the tail of
        // the queue.
        if (mLimitedSequence) {
            frameBuffer?.let { it.add(frame) }
        } else {
            // Longer sprites post the redraw to the worker after three frame periods, 123 ms at 24
            // fps, so this bitmap is rewritten only once later frames have had time to replace it
            // on screen. With no worker looper, the frame is not requeued.
            mWorkerThread?.let { thread ->
                thread.looper?.let { looper ->
                    Handler(looper).postDelayed({ onFrameDecoded(frame) }, (frameDelay * 3).toLong())
                }
            }
        }
    }

    /**
     * Returns early in the layout editor and leaves the animator unset. Otherwise it zeroes the
     * counters, clears the pause and size flags and sets the -1 first-tick marker. It then
     * recomputes frameDelay from mFps and builds a new animator, leaving frameBuffer and
     * mFrameCount untouched.
     */
    fun resetState() {
        if (isInEditMode) return
        mCurrentFrame = 0
        lastFrameTime = -1
        sequenceCounter = 0
        mLoopCount = 0
        mSpriteName = ""
        mImageSource = ArrayList()
        mForcePause = false
        mOnPause = false
        sizeMeasured = false
        destroyed = false
        mWidthSpecMode = -1
        mHeightSpecMode = -1
        frameDelay = (1000 / mFps).toFloat()
        mValueAnimator = getValueAnimator()
    }

    /**
     * Defaults are 24 fps, one iteration and fill-both measuring; attributes missing from the set
     * keep these values.
     */
    fun readAttributes(attrs: AttributeSet?) {
        this.mFps = 24// Default fps
        this.mIterations = 1 // Default: a single iteration
        this.mUnknownMeasure = 0 // Default unknown measure is equals 0 (All dimensions are fill by the available space)
        if (attrs != null) {
            val named = context.theme.obtainStyledAttributes(attrs, R.styleable.UISpriteCore,0, 0)
            this.mFps = named.getInt(R.styleable.UISpriteCore_fps, this.mFps)
            this.mIterations = named.getInt(R.styleable.UISpriteCore_iterations, this.mIterations)
            this.mUnknownMeasure = named.getInt(R.styleable.UISpriteCore_unknownMeasure, this.mUnknownMeasure)
            named.recycle()
        }
        resetState()
    }

    /**
     * Extra hold in milliseconds for a frame number. Any value above 0 pauses ticking for that
     * long after the frame is shown.
     */
    abstract fun getFrameDelay(frame: Int): Long

    /**
     * The animator is cancelled only once frames exist. Before setup only the flag is set, which
     * also makes ticks no-ops.
     */
    final override fun onPause() {
        this.mOnPause = true;
        // Nothing to cancel until frames have been buffered
        frameBuffer?.let { mValueAnimator?.cancel() };
    }

    /**
     * Restarts only a prepared sprite that has not finished. Longer sprites also need the worker
     * thread, which start creates, to refill the queue.
     */
    final override fun onResume() {
        mOnPause = false
        frameBuffer?.let {
            if (!iterationsDone && (mLimitedSequence || mWorkerThread != null)) {
                mValueAnimator?.start()
            }
        }
    }

    /**
     * Requires setUpSource to have run. A missing frame count throws, and so does an empty queue,
     * after onFinished is called. A worker thread is created when there is none or its looper is
     * gone, as after an earlier run quit it.
     */
    @Throws(SpriteNotLoadedException::class)
    open fun start() {
        if (mFrameCount <= 0) {
            throw SpriteNotLoadedException("Sprite has not been setup")
        }
        if (frameBuffer?.size ?: 0 == 0) {
            onFinished();
            mValueAnimator?.cancel();
            mLoopCount = 0;
            mWorkerThread?.quitSafely()
            throw SpriteNotLoadedException("Sprite has no frames")
        }

        if (mWorkerThread == null || mWorkerThread?.looper == null) {
            // Start thread if it is not running and looper is not running
            mWorkerThread = HandlerThread("SpriteThread").apply { start() }
        }
        // Play or Resume...
        iterationsDone = false
        mValueAnimator?.start()
    }

    /**
     * Called when the iteration count is reached, and by start when there are no frames.
     */
    abstract fun onFinished()

    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
        cleanup();
    }

    override fun onStop() {
    }

    final override fun onStarted() {
    }

    var spriteName: String
        get() = mSpriteName
        set(value) {
            mSpriteName = value
        }

    /**
     * Scales the whole frame bitmap from its original size onto mSize, the size fixed by
     * onMeasure. Without a frame or a bitmap it falls back to plain View drawing.
     */
    final override fun onDraw(canvas: Canvas) {
        displayedFrame?.let { frame ->
            frame.bitmap?.let { imageBitmap ->
                canvas.drawBitmap(imageBitmap,
                    Rect(0, 0, frame.originalSize.x, frame.originalSize.y),
                    Rect(0, 0, mSize.x, mSize.y),
                    null)
            } ?: run {
                // Execute this whenever bitmap is null...
                Timber.tag(mSpriteName).e("onDraw - Bitmap on frame ${displayedFrame!!.frameNumber} is NULL")
                super.onDraw(canvas)
            }
        } ?: run {
            Timber.tag(mSpriteName).d("onDraw - No current frame set")
            super.onDraw(canvas)
        }
    }

    /**
     * Given null, it must return a new bitmap for the frame number. Given a bitmap, it must redraw
     * that bitmap in place, since the worker ignores the returned value.
     */
    @Throws(BitmapNotCreatedException::class)
    abstract fun createFrameBitmap(bitmap: Bitmap?, frameNumber: Int): Bitmap

    /**
     * Subclass hook run by setUpSource before decoding; frames are decoded only if mImageSource is
     * non-empty afterwards.
     */
    abstract fun setUpImageSource(imageList: MutableList<S>)

    /**
     * The stored spec modes come from mUnknownMeasure, but the view itself is always measured
     * EXACTLY. Before setUpSource, mSize follows the parent size; after it, the saved mSize is
     * reused, so later parent changes do not resize the sprite.
     */
    public final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        var parentHeight = MeasureSpec.getSize(heightMeasureSpec)

        if (mUnknownMeasure == 0) {
            // All dimensions DON'T matter
            this.mWidthSpecMode = View.MeasureSpec.EXACTLY
            this.mHeightSpecMode = View.MeasureSpec.EXACTLY
        } else {
            this.mWidthSpecMode =
                if (mUnknownMeasure == 2) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
            this.mHeightSpecMode =
                if (mUnknownMeasure == 1) View.MeasureSpec.UNSPECIFIED else View.MeasureSpec.EXACTLY
        }

        if (sizeMeasured) {
            parentWidth = mSize.x
            parentHeight = mSize.y
        } else {
            mSize = Point(parentWidth, parentHeight)
        }

        super.onMeasure(View.MeasureSpec.makeMeasureSpec(parentWidth,
            View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY))
    }

    /**
     * Example: 20 source items give mBufferSize 6 and a worker-refilled queue, while 4 items give
     * mBufferSize 4 and a fixed cycle of 4 frames. A frame that fails to decode is logged and
     * skipped, so the queue can be shorter, and if none decode the queue stays null. frameIndex
     * ends on the last decoded number so the worker continues from there.
     */
    public open fun setUpSource(imageList: MutableList<S>) {
        mFrameCount = imageList.size // Save number of frames for current sprite
        // Limited cache
        mBufferSize = if (imageList.size < 6) imageList.size else 6
        mLimitedSequence = imageList.size < 6
        // Concrete class implementation
        setUpImageSource(imageList)
        if (mImageSource.isNotEmpty()) {
            frameBuffer = LinkedList()
            val localQueue = frameBuffer as LinkedList
            for (frameNumb in 0..mBufferSize - 1) {
                try {
                    // Save bitmaps to cache after creating them
                    val bitmap = createFrameBitmap(null, frameNumb)
                    val frame = Frame(originalSize = Point(bitmap.width, bitmap.height),
                        bitmap = bitmap, frameNumber = frameNumb)
                    localQueue.add(frame)
                } catch (e: BitmapNotCreatedException) {
                    Timber.tag(mSpriteName).e("Frame: %d, Error message", frameNumb + 1, e.message)
                }
            }
            if (localQueue.size > 0) {
                frameIndex = localQueue.size - 1
            } else {
                frameBuffer = null
            }
        }
        // From here on, onMeasure reuses the current mSize.
        sizeMeasured = true
        requestLayout()
    }

    /**
     * Number of frames decoded by setUpSource, or 0 when none were, so callers can check setup
     * before start.
     */
    public fun getFrameBufferSizeAfterSetup(): Int {
        return frameBuffer?.size ?: 0
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Whether the given measure spec mode is UNSPECIFIED or AT_MOST.
         */
        @JvmStatic
        fun isNotExactSpecMode(specMode: Int): Boolean {
            return specMode == View.MeasureSpec.UNSPECIFIED || specMode == View.MeasureSpec.AT_MOST
        }

        // Redraws the next frame number into the frame's bitmap and puts the frame back into the cache
        private fun CoreSprite<*, *>.onFrameDecoded(requestedFrame: Frame?) {
            // Runs on the worker thread. The bitmap is redrawn outside the lock, and only the
            // requeue takes it; if cleanup has already nulled the queue, the bitmap is recycled
            // instead.
            if (!destroyed) {
                // frameIndex advances even when the redraw fails or the bitmap is null, and such a
                // frame is not requeued, so the queue shrinks by one.
                getFutureFrame().let { nextFrameNumb ->
                    requestedFrame?.let { frame ->
                        frame.bitmap?.let { bitmap ->
                            try {
                                createFrameBitmap(bitmap, nextFrameNumb)
                                frame.frameNumber = nextFrameNumb
                                // Add frame to cache
                                frameIndex = nextFrameNumb
                                synchronized(this) { frameBuffer?.add(frame) ?: bitmap.recycle() }
                            } catch (e: BitmapNotCreatedException) {
                                Timber.tag(mSpriteName).e(e.message)
                            }
                        }
                    }
                }
            } else {
                // After cleanup, a returning frame is recycled rather than requeued.
                requestedFrame?.bitmap?.recycle()
            }
        }
    }
}

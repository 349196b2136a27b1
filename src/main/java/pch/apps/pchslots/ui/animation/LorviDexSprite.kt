/*
 * Turns a list of drawable resource ids into CoreSprite frames, decoding one resource per frame
 * index. A decode with no usable bitmap to reuse measures the image, fits the height to the
 * requested width and records the sample size it used. Later decodes into a reused bitmap apply
 * that recorded sample size. Completion goes to an optional OnFinishListener, and stopping runs
 * cleanup, which drops that listener.
 */
package pch.apps.pchslots.ui.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.utils.exception.SpriteNotLoadedException
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import timber.log.Timber

open class LorviDexSprite
(context: Context, size: Point) : CoreSprite<Int, Int>(context, 1) {
    var finishListener: OnFinishListener? = null

    open val spriteSize: Point
        get() = mSize

    init {
        mSize = size
    }

    fun setOnFinishListener(finishListener: OnFinishListener?) {
        this.finishListener = finishListener
    }

    override fun setUpImageSource(imageSource: MutableList<Int>) {
        this.mImageSource = imageSource
    }

    final override fun cleanup() {
        super.cleanup()
        finishListener = null
    }

    final override fun getFrameDelay(index: Int): Long {
        return -1
    }

    @Throws(BitmapNotCreatedException::class)
    final override fun createFrameBitmap(inBitmap: Bitmap?, index: Int): Bitmap {
        val resourceId = mImageSource[index]

        val resources = getResources()
        val outSize = mSize
        val options: BitmapFactory.Options
        // A reusable bitmap without a config is logged and ignored, so this case decodes from
        // scratch as if no bitmap was given.
        if (inBitmap == null || inBitmap.config == null) {
            inBitmap?.let {
                Timber.w("placeholder config null, ignoring the memholder, creating bitmap from scratch!")
            }

            options = BitmapFactory.Options()
            // This bounds-only pass fills outWidth and outHeight without allocating pixels, and
            // inScaled false keeps density scaling out of them.
            options.inJustDecodeBounds = true
            options.inScaled = false

            BitmapFactory.decodeResource(resources, resourceId, options)

            // For a requested width of 300 and a 600 by 400 image, the height becomes 300 * 400 /
            // 600 = 200, using integer division.
            val unscaledHeight = options.outHeight
            val unscaledWidth = options.outWidth
            // keep the requested width and scale the height to the image's aspect ratio
            outSize[outSize.x] = outSize.x * unscaledHeight / unscaledWidth


            options.inJustDecodeBounds = false


            val sampleSize = ImageUtils.calculateInSampleSize(unscaledWidth, unscaledHeight, outSize.x, outSize.y)
            options.inSampleSize = sampleSize
            options.inMutable = true
        } else {
            options = BitmapFactory.Options()
            options.inMutable = true
            options.inJustDecodeBounds = false
            options.inScaled = false
            options.inBitmap = inBitmap
            // Reuse skips measuring, so the sample size comes from sequenceCounter, which an
            // earlier from-scratch decode filled in.
            options.inSampleSize = sequenceCounter //reuse the calculated sample size
        }
        // Index 0 holds the decoded bitmap and index 1 holds its sample size. Both are read back
        // below.
        val dataForThrdThread: MutableList<Any?> = ArrayList()

        try {
            dataForThrdThread.add(BitmapFactory.decodeResource(resources, resourceId, options))
            dataForThrdThread.add(options.inSampleSize)
        } catch (e: OutOfMemoryError) {
            throw BitmapNotCreatedException("Out Of Memory Error")
        } catch (e: Exception) {
            throw BitmapNotCreatedException(e.message ?: "Unknown Error")
        }

        // Only a decode made while sequenceCounter is 0 records its sample size, and a nonzero
        // value is never overwritten here.
        if (sequenceCounter == 0) {
            sequenceCounter = dataForThrdThread[1] as Int
        }
        return dataForThrdThread[0] as Bitmap
    }

    final override fun onFinished() {
        finishListener?.onFinish()
    }

    @Throws(SpriteNotLoadedException::class)
    final override fun start() {
        super.start()
    }

    final override fun onDestroy() {
        Timber.tag(spriteName).d("onDestroy")
    }

    final override fun onStop() {
        Timber.tag(spriteName).d("onStop")

        cleanup()
    }


    interface OnFinishListener {
        fun onFinish()
    }
}

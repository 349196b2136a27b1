package pch.apps.pchslots.ui.slot_machine.sprite

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.view.View
import pch.apps.libraries.ui.widgets.animations.CoreSprite

/**
 * The blur shown over a reel while it spins: it loops through the machine's blur images until the
 * reel stops. Hidden (alpha 0) while the reel is still.
 */
class ReelBlurSprite(context: Context, size: Point) : CoreSprite<Bitmap, Bitmap>(context, LOOP_FOREVER) {

    /**
     * Fades the sprite in when a spin starts; made once and reused.
     */
    var fadeInAnimator: ObjectAnimator? = null

    init {
        mSize = size
        alpha = 0f
        if (!isInEditMode) {
            visibility = View.VISIBLE
        }
    }

    override fun getFrameDelay(frame: Int): Long = -1

    /**
     * Each frame is a blur image drawn to the sprite's size; a given bitmap is drawn into again.
     */
    override fun createFrameBitmap(bitmap: Bitmap?, frameNumber: Int): Bitmap {
        val source = mImageSource[frameNumber]
        val width = if (mSize.x > 0) mSize.x else source.width
        val height = if (mSize.y > 0) mSize.y else source.height
        val target = if (bitmap != null && bitmap.isMutable && bitmap.width == width && bitmap.height == height) {
            bitmap
        } else {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        target.eraseColor(0)
        Canvas(target).drawBitmap(source, Rect(0, 0, source.width, source.height), Rect(0, 0, width, height), null)
        return target
    }

    override fun setUpImageSource(imageList: MutableList<Bitmap>) {
        mImageSource = imageList
    }

    /**
     * The reel stopped: the blur fades out and its frames stop.
     */
    fun stopBlur(duration: Long) {
        mValueAnimator?.cancel()
        animate().alpha(0f).setDuration(duration).start()
    }

    override fun onFinished() {}

    companion object {
        /**
         * Iterations of -1 loop until cancelled.
         */
        private const val LOOP_FOREVER = -1
    }
}

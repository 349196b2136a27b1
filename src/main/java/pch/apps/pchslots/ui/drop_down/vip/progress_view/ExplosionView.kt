/*
 * Plays a frame animation whose frames are drawable resource ids, each decoded to the view's
 * current width and height, and hides the view once the sequence finishes.
 */
package pch.apps.pchslots.ui.drop_down.vip.progress_view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.widgets.animations.CoreSprite

class ExplosionView(context: Context, attrs: AttributeSet) :
    CoreSprite<Int, Int>(context, attrs, 0) {
    override fun getFrameDelay(frameNum: Int): Long {
        return -1
    }

    override fun createFrameBitmap(bitmap: Bitmap?, sequenceNumber: Int): Bitmap {
        val result = ImageUtils.decodeResourceWithSize(
            resources,
            mImageSource[sequenceNumber],
            width,
            height,
            bitmap,
            sequenceCounter
        )
        // The decoder's second result is stored on the first decode only, then passed back into
        // every later decode.
        if (sequenceCounter == 0) sequenceCounter = result[1] as Int
        return result[0] as Bitmap
    }

    override fun onFinished() {
        visibility = GONE
    }

    override fun setUpImageSource(imageList: MutableList<Int>) {
        mImageSource = imageList
    }
}

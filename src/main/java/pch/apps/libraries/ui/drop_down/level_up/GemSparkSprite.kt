/*
 * Plays a 37-frame gem spark animation on a CoreSprite. Once the view has a nonzero size, it looks
 * up the drawable ids gem_spark0001 to gem_spark0037 and hands them to setUpSource. Each frame is
 * decoded scaled to mSize, reusing the sample size found for the first frame.
 */
package pch.apps.libraries.ui.drop_down.level_up

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import timber.log.Timber
import java.util.Locale

class GemSparkSprite : CoreSprite<Int, Int> {

    /**
     * Keeps repeated size changes from rebuilding the frame list; onFinished clears it so the next
     * size change loads the frames again.
     */
    var sourcesLoaded: Boolean = false

    constructor (context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        0
    )

    override fun getFrameDelay(index: Int): Long = -1

    override fun createFrameBitmap(reuseBitmap: Bitmap?, index: Int): Bitmap {
        val bitmapList = ImageUtils.decodeResourceWithSize(
            resources,
            mImageSource[index],
            mSize.x,
            mSize.y,
            reuseBitmap,
            sequenceCounter
        )
        if (sequenceCounter == 0)
            // sequenceCounter goes in as the previous sample size; while it is 0 it takes the one
            // computed here, e.g. 2 for a 1000 px frame in a 500 px view.
            sequenceCounter = bitmapList[1] as Int
        return bitmapList[0] as Bitmap
    }

    override fun onFinished() {
        sourcesLoaded = false
    }

    override fun onDestroy() {
        Timber.tag(mSpriteName).d("onDestroy")
        cleanup()
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        if (this.width > 0 && this.height > 0) {
            if (!sourcesLoaded) {
                sourcesLoaded = true
                val sources =

                    ArrayList<Int>().apply {
                        mSpriteName = "DROPDOWN_GEM_SPARK_SPRITE"
                        for (index in 1..37) {
                            // %04d pads the index to four digits, so index 7 gives gem_spark0007;
                            // getIdentifier yields 0 for a name that does not exist.
                            val name = "gem_spark${String.format(Locale.ROOT, "%04d", index)}"
                            add(resources.getIdentifier(name, "drawable", context.packageName))
                        }
                    }
                setUpSource(sources)
            }
        }
    }

    override fun onStop() {
        Timber.tag(mSpriteName).d("onStop")
    }

    override fun setUpImageSource(imageList: MutableList<Int>) {
        mImageSource = imageList
    }
}

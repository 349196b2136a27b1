package pch.apps.pchslots.ui.slot_machine.sprite

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.libraries.ui.widgets.animations.CoreSprite
import pch.apps.libraries.ui.widgets.sound.SoundPlayer
import pch.apps.pchslots.R

/**
 * The blue cascade that runs down the whole machine after a win, from drawable frames played once.
 * Frame ids of 0 (no such frame) are skipped.
 */
class BlueCascadeSprite(context: Context, size: Point, private val soundPlayer: SoundPlayer?) :
    CoreSprite<Int, Int>(context, 1) {

    interface OnFinishListener {
        fun onFinish()
    }

    private var finishListener: OnFinishListener? = null

    init {
        mSize = size
    }

    fun setOnFinishListener(listener: OnFinishListener?) {
        finishListener = listener
    }

    override fun getFrameDelay(frame: Int): Long = -1

    @Throws(BitmapNotCreatedException::class)
    override fun createFrameBitmap(bitmap: Bitmap?, frameNumber: Int): Bitmap {
        val resourceId = mImageSource[frameNumber]
        val list = ImageUtils.decodeResourceWithSize(resources, resourceId, mSize.x, mSize.y, bitmap, sampleSize)
        if (sampleSize == 0) {
            sampleSize = list[1] as Int
        }
        return list[0] as Bitmap
    }

    /**
     * The sample size of the first frame, used for all of them.
     */
    private var sampleSize = 0

    override fun setUpImageSource(imageList: MutableList<Int>) {
        mImageSource = imageList.filter { it != 0 }.toMutableList()
    }

    override fun setUpSource(imageList: MutableList<Int>) {
        super.setUpSource(imageList.filter { it != 0 }.toMutableList())
    }

    /**
     * The cascade's sound plays as it starts.
     */
    override fun start() {
        super.start()
        soundPlayer?.playOnce(R.raw.sfx_symbol_lottery_million_2)
    }

    override fun onFinished() {
        finishListener?.onFinish()
    }

    override fun cleanup() {
        super.cleanup()
        finishListener = null
    }
}

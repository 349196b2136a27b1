/*
 * Prepares reel blur resources as a Callable in two stages, picked by constructor. The (size,
 * container) constructor decodes every file in fileNames into a fresh blurBitmaps list. The
 * (container, size) constructor builds a sized ReelBlurSprite from that list. The sprite stage
 * reads blurBitmaps with !!, so the decode stage must have run first.
 */
package dalleto

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.view.ViewGroup

import java.util.concurrent.Callable

import pch.apps.libraries.ui.utils.ImageUtils
import pch.apps.libraries.ui.utils.exception.BitmapNotCreatedException
import pch.apps.pchslots.ui.slot_machine.reels.BlurMaskLayoutListener
import pch.apps.pchslots.ui.slot_machine.reels.ReelContainerView
import pch.apps.pchslots.ui.slot_machine.sprite.ReelBlurSprite

class ReelBitmapTask private constructor(val reelContainer: ReelContainerView, val size: Point?, val mode: Int) : Callable<Any?> {

    constructor(size: Point?, reelContainer: ReelContainerView) : this(reelContainer, size, 0)

    constructor(reelContainer: ReelContainerView, size: Point?) : this(reelContainer, size, 1)

    @Throws(BitmapNotCreatedException::class)
    override fun call(): Any? {
        val c: ReelContainerView = reelContainer
        when (mode) {

            0 -> {

                // A null size returns null without resetting blurBitmaps.
                if (size == null) return size
                val width: Int = size.x
                val height: Int = size.y

                // The list is replaced on each run, so earlier bitmaps are dropped from the
                // container.
                c.blurBitmaps = ArrayList<Bitmap>()

                for (filename in c.fileNames.orEmpty()) {
                    val options: BitmapFactory.Options = BitmapFactory.Options()

                    // Reads only the original size first, then decodes with a sample size for the target size
                    options.inJustDecodeBounds = true
                    // inScaled false skips density scaling, so the bounds read are the file's own
                    // pixel size.
                    options.inScaled = false
                    ImageUtils.decodeFile(options, filename)
                    options.inJustDecodeBounds = false

                    options.inSampleSize = ImageUtils.calculateInSampleSize(options.outWidth, options.outHeight, width, height)

                    options.inMutable = true

                    val bitmapOptions: MutableList<Any> = ArrayList()

                    // A failed decode throws and leaves blurBitmaps holding only the files decoded
                    // before it.
                    val decodedBitmap: Bitmap = ImageUtils.decodeFile(options, filename)
                        ?: throw BitmapNotCreatedException("Bitmap could not be decoded")

                    bitmapOptions.add(decodedBitmap)
                    bitmapOptions.add(options.inSampleSize)

                    if (c.blurBitmaps != null)
                        c.blurBitmaps!!.add(bitmapOptions[0] as Bitmap)

                }

                return size

            }

            else -> {

                // This stage needs a non-null size and throws NullPointerException otherwise.
                val spriteWidth: Int = size!!.x
                val spriteHeight: Int = size.y

                val reelMask = ReelBlurSprite(c.context, size)

                val layoutParams = ViewGroup.LayoutParams(spriteWidth, spriteHeight)

                // For a 200 by 600 size the name is SLOTS_BLUR200x600_SPRITE.
                reelMask.spriteName = "SLOTS_BLUR" + size.x + "x" + size.y + "_SPRITE"

                reelMask.setUpSource(c.blurBitmaps!!)

                reelMask.layoutParams = layoutParams

                // The view tree calls BlurMaskLayoutListener, with this sprite and the container,
                // on global layout passes.
                reelMask.viewTreeObserver.addOnGlobalLayoutListener(BlurMaskLayoutListener(reelMask, c))

                return reelMask

            }
        }
    }
}

/*
 * Passes PixelCopy's result code, together with the finished flag and bitmapHolder, unchanged to
 * ra.a.
 */
package app.callbacks

import android.view.PixelCopy
import com.inmobi.media.ra
import kotlin.jvm.internal.Ref.BooleanRef

class PixelCopyListener(val finished: BooleanRef, val bitmapHolder: ra): PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        ra.a(finished, bitmapHolder, copyResult)
    }
}

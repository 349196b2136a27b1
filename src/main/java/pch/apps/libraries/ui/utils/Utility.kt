package pch.apps.libraries.ui.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView

object Utility {

    /**
     * Returns unrounded float pixels, unlike AnimateUtils.dpToPx, which rounds to an Int.
     */
    @JvmStatic
    fun dipToPixels(context: Context, dipValue: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics)
    }

    /**
     * The text shrinks in 1 px steps until its measured bounds fit the width. The final size is
     * then applied in pixels, the same unit that textView.textSize reports.
     */
    fun fitTextToWidth(textView: TextView, width: Int) {
        var textSize = textView.textSize
        val text = textView.text.toString()
        val paint = Paint()
        paint.typeface = textView.typeface
        paint.textSize = textSize
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val decreaseStep = -1.0f
        while (bounds.width() > width && textSize + decreaseStep > 0f) {
            textSize += decreaseStep
            paint.textSize = textSize
            paint.getTextBounds(text, 0, text.length, bounds)
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }


    /**
     * Helper method to compare two application IDs to check if they contain different dates.
     *
     * @param appID1 String representing the application ID to compare
     * @param appID2 String representing the application to compare
     * @return A boolean representing true if it contains a difference or false if it does not contain a difference
     */
    fun hasDateChanged(appID1: String?, appID2: String?): Boolean {
        //If either is null or the first one is empty then no checking
        if (appID1 == null || appID2 == null || TextUtils.isEmpty(appID1)) return false

        // Expects "XXXX-YYYYMMDDHH": exactly two dash-separated parts once trailing empty parts
        // are dropped, with a second part of 10 characters.
        val parts1 = appID1.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
        val parts2 = appID2.split("-").dropLastWhile { it.isEmpty() }.toTypedArray()
        if (parts1.size == 2 && parts2.size == 2) {
            val section1 = parts1[1]
            val section2 = parts2[1]

            if (section1.length == 10 && section2.length == 10) {
                // Only the DD characters at indexes 6 and 7 are compared, so year, month and hour
                // are ignored.
                val day1 = section1.substring(6, 8)
                val day2 = section2.substring(6, 8)
                return day1 != day2
            }
        }
        // Any other shape throws. Null values, and an empty first id, already returned false
        // above.
        throw RuntimeException("The format of the appID is not valid it should be XXXX-YYYYMMDDHH")
    }

}

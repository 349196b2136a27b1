/*
 * Interpolates between two packed ARGB ints for property animators.
 */
package pch.apps.libraries.ui.widgets.animations

import android.animation.TypeEvaluator

/**
 * Blends two packed ARGB colours channel by channel, alpha included.
 */
class ArgbEvaluator : TypeEvaluator<Int> {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int {
        // ushr keeps the sign bit from spreading when alpha is 0x80 or above.
        val startA = startValue ushr 24 and 0xff
        val startR = startValue shr 16 and 0xff
        val startG = startValue shr 8 and 0xff
        val startB = startValue and 0xff
        val endA = endValue ushr 24 and 0xff
        val endR = endValue shr 16 and 0xff
        val endG = endValue shr 8 and 0xff
        val endB = endValue and 0xff
        // Each channel is start plus fraction times the difference, truncated; alpha 0 to 255 at
        // 0.5 gives 127, then is shifted back into place.
        return (startA + (fraction * (endA - startA)).toInt() shl 24) or
            (startR + (fraction * (endR - startR)).toInt() shl 16) or
            (startG + (fraction * (endG - startG)).toInt() shl 8) or
            (startB + (fraction * (endB - startB)).toInt())
    }
}

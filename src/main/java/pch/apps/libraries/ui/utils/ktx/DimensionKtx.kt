package pch.apps.libraries.ui.utils.ktx

import android.content.Context
import android.util.TypedValue

private val UNITS = mapOf(
    "px" to TypedValue.COMPLEX_UNIT_PX,
    "dp" to TypedValue.COMPLEX_UNIT_DIP,
    "dip" to TypedValue.COMPLEX_UNIT_DIP,
    "sp" to TypedValue.COMPLEX_UNIT_SP,
    "pt" to TypedValue.COMPLEX_UNIT_PT,
    "in" to TypedValue.COMPLEX_UNIT_IN,
    "mm" to TypedValue.COMPLEX_UNIT_MM
)

private val DIMENSION = Regex("""\s*(-?[0-9]*\.?[0-9]+)\s*([a-z]*)\s*""")

/**
 * Pixels of a dimension written as text, as a styled attribute read with getString gives it
 * ("24.0dip", "3sp", "10px"). A bare number counts as pixels; null, empty or unreadable text gives
 * 0.
 */
fun parseDimension(context: Context, dimension: String?): Float {
    val match = dimension?.let { DIMENSION.matchEntire(it) } ?: return 0f
    val unit = match.groupValues[2].ifEmpty { "px" }
    val complexUnit = UNITS[unit] ?: return 0f
    return TypedValue.applyDimension(complexUnit, match.groupValues[1].toFloat(), context.resources.displayMetrics)
}

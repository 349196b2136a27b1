package pch.apps.libraries.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.annotation.StringRes
import java.text.NumberFormat
import java.util.Locale

@Suppress("SameParameterValue")
object StringUtils {

    /**
     * Capitalizes the first character of the String
     */
    fun capitalize(str: String?): String =
        when {
            str.isNullOrEmpty() -> ""
            // The device locale is used, so the upper-casing can differ between locales.
            str.length <= 1 -> str.uppercase(Locale.getDefault())
            else -> str.substring(0, 1).uppercase(Locale.getDefault()) + str.substring(1)
        }

    /**
     * Joins a list of String into a single String with separator.
     *
     * @param separator String Separator to be used when joining the elements.
     * @param list      String list of elements to be joined
     * @return String Final joined string.
     */
    fun join(separator: String, list: List<*>): String {
        // Every element must be a String, or the cast throws. The separator goes only between
        // elements, so ["a","b"] with "," gives "a,b".
        val sb = StringBuilder()
        val arrayLength = list.size
        (0 until arrayLength).forEach { i ->
            sb.append((list[i] as String))
            if (i < list.size - 1) {
                sb.append(separator)
            }
        }
        return sb.toString()
    }

    /**
     * Splits string in an array using the given separator value.
     *
     * @param text      The string to split.
     * @param separator The string to use as a separator.
     * @return List with the tokens found.
     */
    fun split(text: String?, separator: String): ArrayList<String> {
        val tokens = ArrayList<String>()
        // Null or empty text gives an empty list.
        if (!text.isNullOrEmpty()) {
            tokens.addAll(text.split(separator))
        }
        return tokens
    }

    /**
     * Formats number to add commas
     *
     * @param number Longer valued number.
     * @return A string with the number formatted.
     */
    fun formatNumber(number: Long): String {
        // Locale.US fixes comma grouping whatever the device locale is, so 1234567 becomes
        // "1,234,567".
        val formatter = NumberFormat.getNumberInstance(Locale.US)
        return formatter.format(number)
    }

    fun formatNumber(number: Int): String = formatNumber(number.toLong())


    /**
     * Only the first word is cut to firstNameLength; a single word is cut to the same length. For
     * example, (3, "Abcdef Gh") gives "Abc Gh", and a name within the limit is returned unchanged.
     */
    fun truncateName(firstNameLength: Int, name: String): String {
        var truncatedName = name

        if (!TextUtils.isEmpty(name)) {
            val nameArray = split(name," ")
            if (nameArray.size > 1 && nameArray[0].length > firstNameLength) {
                nameArray[0] = nameArray[0].substring(0, firstNameLength)
                truncatedName = join(" ", nameArray)
            } else if (nameArray.size == 1 && nameArray[0].length > firstNameLength) {
                truncatedName = name.substring(0, firstNameLength)
            }
        }
        return truncatedName
    }

    @SuppressLint("DefaultLocale")
    fun formatFileSize(size: Long): String {
        val sizes = arrayOf("B", "KB", "MB", "GB")

        var sizeCalc = size
        var mod = 0
        // Integer division drops the remainder at each step, so 1536 gives "1KB" and 5000000 gives
        // "4MB".
        while (sizeCalc >= 1024 && mod < sizes.size - 1) {
            sizeCalc /= 1024
            mod++
        }

        // The number is written into the format string itself, and only the unit goes through %s.
        return String.format("$sizeCalc%s", sizes[mod])
    }

    @SuppressLint("InlinedApi")
    fun getHtmlString(context: Context, @StringRes stringId: Int, vararg formatArgs: Any): Spanned {
        // FROM_HTML_MODE_LEGACY on API 24 and later gives the same parsing as the single-argument
        // call used on older versions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(context.resources.getString(stringId, *formatArgs), Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(context.resources.getString(stringId, *formatArgs))
        }
    }
}

/*
 * Turns an HTML string into styled text whose links call back with an index instead of opening
 * their URLs. toSpannable parses the HTML for the running SDK level, then passes each URLSpan to
 * makeLinkClickable, which implementers may route to the shared applyClickable.
 */
package pch.apps.pchslots.ui.common

import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

interface HtmlTextUtils {
    fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, i: Int, function: ((Int) -> Unit)?)

    fun toSpannable(html: String,  function: ((Int) -> Unit)?): SpannableStringBuilder {
        val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        else
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        val strBuilder = SpannableStringBuilder(text)
        // Each link's index is its position in this array, so with two links the callback receives
        // 0 or 1.
        val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)
        urls.forEachIndexed { index, urlSpan ->
            makeLinkClickable(strBuilder, urlSpan, index, function)
        }

        return strBuilder
    }

    fun applyClickable(strBuilder: SpannableStringBuilder, span: URLSpan, i: Int, function: ((Int) -> Unit)?) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                function?.invoke(i)
            }
        }
        // The new span takes the same range and flags as the URLSpan, which is then removed, so a
        // tap invokes only the callback; with a null callback the tap does nothing.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }
}

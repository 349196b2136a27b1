/*
 * TextView that uses the HtmlTextUtils defaults, whose link hook replaces each URL span with a
 * ClickableSpan that reports the link's index.
 */
package pch.apps.pchslots.ui.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView

class ErrorTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs), HtmlTextUtils {
    override fun makeLinkClickable(strBuilder: SpannableStringBuilder, span: URLSpan, i: Int, function: ((Int) -> Unit)?) {
        applyClickable(strBuilder, span, i, function)
    }
}

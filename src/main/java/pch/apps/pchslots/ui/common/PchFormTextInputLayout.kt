package pch.apps.pchslots.ui.common

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.R as MaterialR

/**
 * A form field. Besides the plain error it can show an error whose links the user can pick from,
 * such as suggested addresses; a date field opens a date picker when focused. Fields are required
 * unless the layout sets app:isRequired="false"; app:showDatePicker="true" makes a date field.
 */
class PchFormTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    var isRequired: Boolean = attrs?.getAttributeBooleanValue(APP_NAMESPACE, "isRequired", true) ?: true

    var showDatePicker: Boolean = attrs?.getAttributeBooleanValue(APP_NAMESPACE, "showDatePicker", false) ?: false

    /**
     * Listeners told when the text was set from outside the keyboard, such as from the date picker.
     */
    private val changeListeners = ArrayList<() -> Unit>()

    /**
     * The text view the error is shown in; turning the error on creates it.
     */
    val errorLabel: TextView
        get() {
            isErrorEnabled = true
            return findErrorLabel()!!
        }

    fun getText(): String = editText?.text?.toString() ?: ""

    /**
     * Shows message as a plain error; null or empty clears it.
     */
    fun setNormalError(message: String?) {
        error = if (TextUtils.isEmpty(message)) null else message
        findErrorLabel()?.movementMethod = null
    }

    /**
     * Shows an HTML error whose links can be picked; picking the n-th link calls onItemClick(n).
     */
    fun setClickableMessage(message: String, onItemClick: (Int) -> Unit) {
        val html = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val text = SpannableStringBuilder(html)
        text.getSpans(0, text.length, URLSpan::class.java).forEachIndexed { index, span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onItemClick(index)
                    setNormalError(null)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        error = text
        findErrorLabel()?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            maxLines = Int.MAX_VALUE
        }
    }

    fun addChangeListener(listener: () -> Unit) {
        changeListeners.add(listener)
    }

    fun notifyChanged() {
        changeListeners.forEach { it() }
    }

    /**
     * The error text view exists once an error was first shown.
     */
    private fun findErrorLabel(): TextView? = findViewById(MaterialR.id.textinput_error)

    companion object {
        private const val APP_NAMESPACE = "http://schemas.android.com/apk/res-auto"

        /**
         * The colour of a field's error.
         */
        @JvmStatic
        val ERROR_COLOR: Int = Color.rgb(0xD3, 0x2F, 0x2F)
    }
}

package pch.apps.libraries.ui.widgets.dialogs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that brings up the soft keyboard for its input fields even inside a dialog window.
 */
class EditableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun onCheckIsTextEditor(): Boolean = true
}

@file:JvmName("TextInputLayoutKtxKt")

package pch.apps.pchslots.ui.ktx

import pch.apps.pchslots.ui.common.PchFormTextInputLayout

/**
 * Does nothing when no edit text is attached.
 */
fun PchFormTextInputLayout.setText(text: String) {
    editText?.setText(text)
}

/**
 * Returns an empty string, never null, when no edit text is attached.
 */
val PchFormTextInputLayout.text: String
    get() = editText?.text?.toString() ?: ""

/**
 * The same text as [text], for callers that read it as a call.
 */
@JvmName("getTextOf")
fun PchFormTextInputLayout.getText(): String = text

@file:JvmName("TextViewKtxKt")

package pch.apps.pchslots.ui.ktx

import android.graphics.Paint
import android.widget.TextView

/**
 * ORs in the underline flag, so paint flags that are already set are kept.
 */
fun TextView.underline() {
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

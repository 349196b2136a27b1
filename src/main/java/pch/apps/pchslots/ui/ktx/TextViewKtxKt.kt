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

/**
 * ORs in the strike-through flag, keeping the paint flags already set.
 */
fun TextView.setStrikeThrough() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

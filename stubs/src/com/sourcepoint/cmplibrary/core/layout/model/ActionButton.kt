// Stand-in for the Sourcepoint CMP SDK (consent messages and privacy manager), which no registry
// here serves and whose service is not rebuilt: a button of a message that the app draws
// itself. Names are those the app calls: ActionButtonKt.a() is the button's click, which hands the
// button to its handler.
package com.sourcepoint.cmplibrary.core.layout.model

import android.view.View

class ActionButton(val id: String, val text: String)

object ActionButtonKt {
    @JvmStatic
    fun a(onClick: (ActionButton) -> Unit, button: ActionButton, view: View) {
        onClick(button)
    }
}

/*
 * View contract for a token-status drop-down, which shows a status text with an all-time token
 * count, shows an error, or hides.
 */
package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.pchslots.mvp.view.View

interface TokensStatusDropDownView : View {
    interface Content {
        val statusText: String
        val allTimeTokens: Long
    }

    fun showStatus(status: Content)
    fun showError(msg: String)
    fun hide()
}

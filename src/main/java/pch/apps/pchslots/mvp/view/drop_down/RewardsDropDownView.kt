/*
 * View contract for a rewards drop-down that shows one Content item, shows an error message, or
 * hides.
 */
package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.pchslots.mvp.view.View

interface RewardsDropDownView : View {
    interface Content {
        val key: String
        val title: String
        val description: String
        val imageUrl: String
        /**
         * This is the only nullable text in Content, so a reward may come without prize-drawing
         * text.
         */
        val prizeDrawingText: String?
        val tokenBalance: Long
        val footerText: String
    }

    fun showContent(content: Content)
    fun showError(msg: String)
    fun hide()
}

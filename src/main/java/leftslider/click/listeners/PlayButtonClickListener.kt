/*
 * Click listener that calls onPlayButtonClick on every click; caseIndex is checked, but every
 * branch, including else, makes the same call.
 */
package leftslider.click.listeners

import android.view.View

class PlayButtonClickListener(
    private val caseIndex: Int, private val onPlayButtonClick: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (caseIndex) {
            0 -> onPlayButtonClick()
            1 -> onPlayButtonClick()
            2 -> onPlayButtonClick()
            else -> onPlayButtonClick()
        }
    }
}

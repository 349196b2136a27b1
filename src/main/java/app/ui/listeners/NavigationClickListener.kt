/*
 * Turns a click into one call on a NavigationHandler, with the action code fixed at construction
 * choosing goBack, onPrimaryAction or onSecondaryAction.
 */
package app.ui.listeners

import android.view.View
import pch.apps.pchslots.ui.common.left_slider.NavigationHandler

class NavigationClickListener(
    private val navigationHandler: NavigationHandler?,
    private val action: Int
) : View.OnClickListener {

    /**
     * PAUSE, HOW_TO_PLAY and RETURN_TO_GAME all call onPrimaryAction, while GOTO_HOME and any
     * unknown code call onSecondaryAction. The first four cases need a non-null handler and throw
     * NullPointerException otherwise; RETURN_TO_GAME and unknown codes do nothing when it is null.
     */
    override fun onClick(view: View?) {
        when (action) {
            BACK -> {
                navigationHandler!!.goBack()
            }
            PAUSE -> {
                navigationHandler!!.onPrimaryAction()
            }
            HOW_TO_PLAY -> {
                navigationHandler!!.onPrimaryAction()
            }
            GOTO_HOME -> {
                navigationHandler!!.onSecondaryAction()
            }
            RETURN_TO_GAME -> {
                navigationHandler?.onPrimaryAction()
            }
            else -> {
                navigationHandler?.onSecondaryAction()
            }
        }
    }

    /**
     * These codes are private, so callers pass raw integers; for example 3 selects GOTO_HOME.
     */
    companion object {
        private const val BACK: Int = 1

        private const val PAUSE: Int = 0

        private const val HOW_TO_PLAY: Int = 2

        private const val GOTO_HOME: Int = 3

        private const val RETURN_TO_GAME: Int = 4
    }
}

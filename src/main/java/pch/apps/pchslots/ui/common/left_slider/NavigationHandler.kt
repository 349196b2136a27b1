package pch.apps.pchslots.ui.common.left_slider

/**
 * The buttons of the round and tournament result panels: previous and next page, the primary
 * action (play on), the secondary one (leave), and back.
 */
interface NavigationHandler {
    fun onPreviousClicked()

    fun onNextClicked()

    fun onPrimaryAction()

    fun onSecondaryAction()

    fun goBack()

    /**
     * Shows the page at index, animated or not.
     */
    fun slideToPage(index: Int, animated: Boolean)
}

package pch.apps.pchslots.ui.common.left_slider

/**
 * What the game info panel asks of the slider it sits in.
 */
interface SlideLeftViewInterface {
    fun onSliderClosed()

    fun closeMenu()

    fun onTournamentEnd()

    fun getUserFirstName(): String?

    fun goBack()
}

/*
 * Lets the swipe panel switch its previous and next buttons on or off.
 */
package pch.apps.pchslots.ui.common.left_slider.round

internal interface NavButtonsDisableListener {
    fun setPreviousEnabled(enabled: Boolean)

    fun setNextEnabled(enabled: Boolean)
}

package pch.apps.pchslots.ui

import android.os.Bundle

import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment

/**
 * Defines the main screen's contract: the home sub-states, back-press event names, the UI
 * operations the main activity offers callers, and a nested listener for events. That listener can
 * claim back presses and must be told when an event starts, ends and when the activity is
 * destroyed.
 */
interface MainActivityI {
    /**
     * These are the values of currentHomeState, which the Icepick saver stores as a Serializable.
     */
    enum class HomeStates {
        LOADED_HOME, RECOVER_PASSWORD, NO_SUBSCREEN
    }

    enum class MainActivityEvents {
        ON_BACK_PRESS,
        BEFORE_BACK_PRESS
    }

    fun showMessage(message: String?)
    fun showPopup(title: String, message: String)
    fun setTabIndex(index: Int)
    fun hideLoading()
    fun refreshHome()
    fun showTokenOffer(applyCountdown: Long, token: Bundle, promoHeaderAction: TokenAwardedFragment.AnimationListener)
    fun openFragment(containerId: Int, bundle: Bundle?)
    fun dismissDialogs()
    val isHomeVisible: Boolean
    fun hasPopup(name: String): Boolean
    fun showSplash()
    fun finishActivity()
    fun refreshBalance()
    fun saveState(state: Bundle)
    fun setTabPosition(position: Int, depth: Int)

    interface MainActivityEventListener {
        fun canHandleBackPress(): Boolean

        fun onEventStart()

        fun onEventEnd()

        fun isEventActive(): Boolean

        fun onActivityDestroy()
    }
}

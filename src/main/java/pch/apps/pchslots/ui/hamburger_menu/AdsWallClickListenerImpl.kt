/*
 * Wraps a lambda so it serves as the adapter's ads wall click listener.
 */
package pch.apps.pchslots.ui.hamburger_menu

internal class AdsWallClickListenerImpl(
    private val callback: () -> Unit
) : HamburgerMenuAdapter.AdsWallClickListener {

    override fun onAdsWallClick() = callback()
}

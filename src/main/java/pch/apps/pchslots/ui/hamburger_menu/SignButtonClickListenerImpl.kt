/*
 * Wraps a lambda so it serves as the adapter's sign button click listener.
 */
package pch.apps.pchslots.ui.hamburger_menu

internal class SignButtonClickListenerImpl(
    private val callback: () -> Unit
) : HamburgerMenuAdapter.SignButtonClickListener {

    override fun onSignButtonClick() = callback()
}

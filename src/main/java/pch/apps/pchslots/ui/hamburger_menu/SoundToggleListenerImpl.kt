/*
 * Wraps a lambda so it serves as the adapter's sound toggle listener.
 */
package pch.apps.pchslots.ui.hamburger_menu

internal class SoundToggleListenerImpl(
    private val callback: () -> Unit
) : HamburgerMenuAdapter.SoundToggleListener {

    override fun onSoundToggle() = callback()
}

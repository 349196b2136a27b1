/*
 * Wraps an Int lambda as the adapter's item click listener and passes the index through unchanged.
 */
package pch.apps.pchslots.ui.hamburger_menu

internal class ItemClickListenerImpl(
    private val callback: (Int) -> Unit
) : HamburgerMenuAdapter.ItemClickListener {

    override fun onItemClick(position: Int) = callback(position)
}

package pch.apps.libraries.ui.drop_down

/**
 * A fragment shown as a drop-down panel. The nav bar closes the open one through close(), which
 * plays its closing animation and then reports the end to the host.
 */
interface DropDown {
    fun close()
}

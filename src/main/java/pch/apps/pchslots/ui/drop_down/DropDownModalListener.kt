/*
 * Host callbacks; DropDownFragment reports each animation's start and end here with its tag.
 */
package pch.apps.pchslots.ui.drop_down

interface DropDownModalListener {
    fun onModalStart(tag: String?, hide: Boolean)

    fun onModalEnd(tag: String?, result: String?, hide: Boolean, immediate: Boolean)

    fun onModalDismiss()
}

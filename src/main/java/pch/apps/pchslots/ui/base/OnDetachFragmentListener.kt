/*
 * Callback that reports a detached fragment by a package name, which may be null.
 */
package pch.apps.pchslots.ui.base

interface OnDetachFragmentListener {
    fun onFragmentDetached(packageName: String?)
}

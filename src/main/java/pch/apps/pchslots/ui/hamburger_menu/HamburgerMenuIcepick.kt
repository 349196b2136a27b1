/*
 * Saves and restores HamburgerMenu's component key for Icepick. Save wraps the parent's state in a
 * bundle and adds mComponentKey to it. Restore reads the key back and passes the wrapped parent
 * state on.
 */
package pch.apps.pchslots.ui.hamburger_menu

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

// Icepick finds this class by the name "<target class>$$Icepick"
class `HamburgerMenu$$Icepick`<T: HamburgerMenu> : Injector.View<T>() {

    override fun restore(target: T?, state: Parcelable?): Parcelable? {
        // The state must be the Bundle produced by save, or this cast throws.
        val bundle = state as Bundle
        target!!.mComponentKey = H.getString(bundle, "mComponentKey")
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T?, state: Parcelable?): Parcelable? {
        val bundle = H.putParent(super.save(target, state))
        // The key name must match the one read in restore.
        H.putString(bundle, "mComponentKey", target!!.mComponentKey)
        return bundle
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        /**
         * Bundle keys are prefixed with this class name, so they cannot collide with other
         * injectors.
         */
        private val H = Injector.Helper(
                "pch.apps.pchslots.ui.hamburger_menu.HamburgerMenu\$\$Icepick.",
                BUNDLERS)
    }
}

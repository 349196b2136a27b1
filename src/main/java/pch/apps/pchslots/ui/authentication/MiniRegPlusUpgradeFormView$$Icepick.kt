/*
 * Keeps componentKey of a MiniRegPlusUpgradeFormView across view recreation by writing it into a
 * Bundle and reading it back, nested around the state of the superclass.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector

/** Saves and restores the [MiniRegPlusUpgradeFormView] state; Icepick finds this class by its name. */
open class `MiniRegPlusUpgradeFormView$$Icepick`<T : MiniRegPlusUpgradeFormView> : Injector.View<T>() {

    override fun restore(target: T, state: Parcelable): Parcelable {
        val bundle = state as Bundle
        target.componentKey = H.getString(bundle, "componentKey")
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable): Parcelable {
        // The superclass state is wrapped first, so restore must unwrap it with getParent before
        // passing it on to the superclass.
        val bundle = H.putParent(super.save(target, state))
        H.putString(bundle, "componentKey", target.componentKey)
        return bundle
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView\$\$Icepick.", BUNDLERS)
    }
}

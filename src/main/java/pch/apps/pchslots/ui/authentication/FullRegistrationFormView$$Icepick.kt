/*
 * Saves and restores the componentKey of a FullRegistrationFormView through a Bundle, with the
 * superclass state nested inside it as the parent entry.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable

import icepick.Bundler
import icepick.Injector

import java.util.HashMap

open class `FullRegistrationFormView$$Icepick`<T : FullRegistrationFormView> : Injector.View<T>() {

    companion object {

        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper("pch.apps.pchslots.ui.authentication.FullRegistrationFormView\$\$Icepick.", BUNDLERS)
    }

    override fun restore(target: T, state: Parcelable?): Parcelable {
        val bundle = state as Bundle?

        target.componentKey = H.getString(bundle, "componentKey")

        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, state: Parcelable?): Parcelable {
        // The superclass state is saved first and wrapped here, so restore has to unwrap it with
        // getParent before passing it up.
        val bundle = H.putParent(super.save(target, state))
        H.putString(bundle, "componentKey", target.componentKey)
        return bundle
    }
}

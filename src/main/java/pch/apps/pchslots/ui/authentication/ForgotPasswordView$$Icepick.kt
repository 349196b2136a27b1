/*
 * Saves and restores ForgotPasswordView's componentKey across view state changes with Icepick.
 * Save wraps the superclass state as the parent inside a Bundle and adds the key. Restore reads
 * the key back, then passes the unwrapped parent state to the superclass.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `ForgotPasswordView$$Icepick`<T : ForgotPasswordView> : Injector.View<T>() {
    override fun restore(target: T, source: Parcelable?): Parcelable? {
        val bundle = source as Bundle
        target.componentKey = H.getString(bundle, "componentKey")
        return super.restore(target, H.getParent(bundle))
    }

    override fun save(target: T, source: Parcelable?): Parcelable? {
        val bundle = super.save(target, source)
        val realBundle = H.putParent(bundle)
        H.putString(realBundle, "componentKey", target.componentKey)
        return realBundle
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H = Injector.Helper("pch.apps.pchslots.ui.authentication.ForgotPasswordView\$\$Icepick.", BUNDLERS)
    }
}

/*
 * Persists HeaderView's componentKey through Icepick view state. Save nests the superclass state
 * as the parent of a new Bundle and stores the key beside it. Restore reads the key, then hands
 * the nested parent state back to the superclass.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

class `HeaderView$$Icepick`<T : HeaderView> : Injector.View<T>() {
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
        private val H = Injector.Helper("pch.apps.pchslots.ui.authentication.HeaderView\$\$Icepick.", BUNDLERS)
    }
}

/*
 * Copies mComponentKey of a BaseFragment into an Icepick bundle and back, under a key prefixed
 * with this class's name. With a null bundle restore does nothing, so the key stays empty and
 * onActivityCreated builds a fresh component.
 */
package pch.apps.pchslots.ui.base

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Icepick injector that saves and restores the component key of a [BaseFragment].
 */
class `BaseFragment$$Icepick`<T : BaseFragment> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        // The key is set before the superclass restore runs.
        target.mComponentKey = H.getString(state, "mComponentKey")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "mComponentKey", target.mComponentKey)
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()

        private val H: Injector.Helper = Injector.Helper("pch.apps.pchslots.ui.base.BaseFragment\$\$Icepick.", BUNDLERS)
    }
}

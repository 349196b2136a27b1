/*
 * Copies the componentKey of a BaseActivity into an Icepick bundle and back, so onCreate can find
 * the cached component after recreation. The value is stored under a key prefixed with this
 * class's name. Restore returns early on a null bundle, which leaves the key uninitialized.
 */
package pch.apps.pchslots.ui.base

import android.os.Bundle
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

/**
 * Icepick injector that saves and restores the component key of a [BaseActivity].
 */
open class `BaseActivity$$Icepick`<T : BaseActivity<*>> : Injector.Object<T>() {
    override fun restore(target: T, state: Bundle?) {
        if (state == null) {
            return
        }
        target.componentKey = H.getString(state, "componentKey")
        super.restore(target, state)
    }

    override fun save(target: T, state: Bundle) {
        super.save(target, state)
        H.putString(state, "componentKey", target.componentKey)
    }

    companion object {
        /**
         * Empty, because the key is a plain String that needs no custom bundler.
         */
        private val BUNDLERS: Map<String, Bundler<*>> = HashMap()

        private val H: Injector.Helper = Injector.Helper("pch.apps.pchslots.ui.base.BaseActivity\$\$Icepick.", BUNDLERS)
    }
}

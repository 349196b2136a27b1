/*
 * Saves and restores SetPasswordView's componentKey in a Bundle that wraps the parent view state,
 * using keys prefixed as given to Injector.Helper.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector
import java.util.HashMap

open class `SetPasswordView$$Icepick`<T : SetPasswordView> : Injector.View<T>() {

    /**
     * Mirrors save: reads componentKey from the same Bundle, then passes the unwrapped parent
     * state on. A state that is not a Bundle throws ClassCastException.
     */
    override fun restore(target: T, inState: Parcelable?): Parcelable {
        val state = inState as Bundle
        target.componentKey = H.getString(state, "componentKey")
        return super.restore(target, H.getParent(state))
    }

    override fun save(target: T, outState: Parcelable?): Parcelable {
        val state = H.putParent(super.save(target, outState))
        H.putString(state, "componentKey", target.componentKey)
        return state
    }

    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = HashMap()
        private val H = Injector.Helper("pch.apps.pchslots.ui.authentication.SetPasswordView\$\$Icepick.", BUNDLERS)
    }
}

/*
 * Saves and restores the view's componentKey in a Bundle that wraps the parent view state, using
 * keys prefixed through the helper H. Restore reads its own key and then passes the nested parent
 * state up the chain. Save works in the reverse order.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable
import icepick.Bundler
import icepick.Injector

class `SilverRegEmailDetectedView$$Icepick`<T : SilverRegEmailDetectedView> : Injector.View<T>() {

    override fun restore(view: T, inState: Parcelable?): Parcelable? {
        // The cast requires the state that save produced; any other Parcelable, or null, throws
        // here.
        val state = inState as Bundle
        view.componentKey = H.getString(state, "componentKey")
        return super.restore(view, H.getParent(state))
    }

    override fun save(view: T, outState: Parcelable?): Parcelable {
        val state = H.putParent(super.save(view, outState))
        H.putString(state, "componentKey", view.componentKey)
        return state
    }

    companion object {
        private val BUNDLERS = HashMap<String, Bundler<*>>()
        private val H = Injector.Helper(
            "pch.apps.pchslots.ui.authentication.SilverRegEmailDetectedView\$\$Icepick.",
            BUNDLERS,
        )
    }
}

/*
 * Saves and restores ValidateEmailView's componentKey in a Bundle for Icepick. save stores the
 * superclass state as the parent and then adds the key. restore reads the key and passes the
 * nested parent state back to the superclass, so both steps must use the same key names.
 */
package pch.apps.pchslots.ui.authentication

import android.os.Bundle
import android.os.Parcelable

import icepick.Bundler
import icepick.Injector

class `ValidateEmailView$$Icepick`<T : ValidateEmailView> : Injector.View<T>() {
    companion object {
        private val BUNDLERS: MutableMap<String, Bundler<*>> = hashMapOf()
        private val helper = Injector.Helper(
            "pch.apps.pchslots.ui.authentication.ValidateEmailView\$\$Icepick.",
            BUNDLERS
        )
    }

    override fun restore(target: T, parcelable: Parcelable?): Parcelable? {
        val bundle = parcelable as Bundle?
        target.componentKey = helper.getString(bundle, "componentKey")
        return super.restore(target, helper.getParent(bundle))
    }

    override fun save(target: T, parcelable: Parcelable?): Parcelable? {
        return helper.putParent(super.save(target, parcelable)).also {
            helper.putString(it, "componentKey", target.componentKey)
        }
    }
}

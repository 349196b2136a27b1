/*
 * Saves and restores MainActivity's currentHomeState in a Bundle under the key "currentHomeState"
 * and chains to the base activity's saver so inherited fields are handled too. Restore does
 * nothing when the bundle is null.
 */
package pch.apps.pchslots.ui

import android.os.Bundle

import icepick.Bundler
import icepick.Injector

import pch.apps.pchslots.ui.base.`BaseActivity$$Icepick`

open class `MainActivity$$Icepick`<T : MainActivity> :
    `BaseActivity$$Icepick`<T>() {

    override fun restore(
        target: T, state: Bundle?
    ) {
        if (state == null) {
            return
        }
        // The cast is to a nullable HomeStates, so a null stored value restores as null instead of
        // throwing.
        target.currentHomeState = H.getSerializable(state, "currentHomeState") as MainActivityI.HomeStates?
        super.restore(target, state)
    }

    override fun save(
        target: T,
        state: Bundle
    ) {
        super.save(target, state)
        H.putSerializable(
            state,
            "currentHomeState",
            target.currentHomeState
        )
    }

    companion object {
        private val BUNDLERS =
            HashMap<String, Bundler<*>>()
        private val H =
            Injector.Helper(
                "pch.apps.pchslots.ui.MainActivity\$\$Icepick.",
                BUNDLERS
            )
    }
}

/*
 * Defines four callbacks for stop, error, dismissal and applying a user-type permission.
 */
package pch.apps.pchslots.dagger.util

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

interface ControllerActivity {
    fun onStopped()

    fun onError2()

    fun applyUserTypePermission(userTypePermission: UserTypePermission)

    fun onDismissed()
}

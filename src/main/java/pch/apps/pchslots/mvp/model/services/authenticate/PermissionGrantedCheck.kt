/*
 * Predicate that passes a permission only when it is equal to or above the level fixed at
 * construction, as isEqualOrGreater decides.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

/**
 * Returns true if user have required permission level.
 */
class PermissionGrantedCheck(private val required: UserTypePermission) : (UserTypePermission) -> Boolean {
    override operator fun invoke(permission: UserTypePermission): Boolean {
        return permission.isEqualOrGreater(required)
    }
}

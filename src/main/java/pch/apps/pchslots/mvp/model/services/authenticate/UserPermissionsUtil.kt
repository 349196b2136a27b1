package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

/**
 * Util that deals with user permissions interface
 */

interface UserPermissionsUtil {
    /**
     * Checks whether the user has full access i.e. a fully registered user
     * @param userTypePermission the user type permission to check
     * @return true if has full access, else false
     */
    fun doesUserHaveFullAccess(userTypePermission: UserTypePermission) =
        userTypePermission == UserTypePermission.FULL_REG_GOLD || userTypePermission == UserTypePermission.FULL_REG_SILVER
}

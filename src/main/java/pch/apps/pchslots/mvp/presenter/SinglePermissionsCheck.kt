/*
 * Pairs a permissions-granted Boolean with a UserTypePermission in a
 * CheckUserPermissionsActionHolder; either cast throws if its argument is null or of another type.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

internal object SinglePermissionsCheck : (Any?, Any?) -> MainPresenterImpl.CheckUserPermissionsActionHolder {
    override fun invoke(permissionsGranted: Any?, currentUserType: Any?) = MainPresenterImpl.CheckUserPermissionsActionHolder(permissionsGranted as Boolean, currentUserType as UserTypePermission)
}

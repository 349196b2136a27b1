/*
 * Decides the permission level for credentials: a missing email or gmt makes the user a guest, and
 * otherwise the flag stored under the gmt goes to UserTypeFromStoredValue.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import android.text.TextUtils

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Single

/**
 * Defines the [UserTypePermission] value for the given [UserCredentials] instance.
 */
class UserTypeByCredentials(private val service: SessionServiceImpl) : (UserCredentials) -> Single<out UserTypePermission> {

    override operator fun invoke(credentials: UserCredentials): Single<out UserTypePermission> {
        if (TextUtils.isEmpty(credentials.email) || TextUtils.isEmpty(credentials.gmt)) {
            return Single.just(UserTypePermission.GUEST)
        } else {
            // That step returns a stored FULL_REG_GOLD as is and otherwise re-authenticates to
            // recompute and store the type.
            return service.mAuthenticateDAO.getUserTypeFlag(credentials.gmt).toV1Single()
                    .flatMap(UserTypeFromStoredValue(service, credentials))
        }
    }

}

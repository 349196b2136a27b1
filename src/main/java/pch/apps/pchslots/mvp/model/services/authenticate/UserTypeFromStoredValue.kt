/*
 * Acts on a stored type flag: a stored FULL_REG_GOLD is returned as is, while -1 or any other
 * value triggers a fresh authentication whose member details recompute and store the type.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

import rx.Single

/**
 * Returns [UserTypePermission] instance from the given stored integer value.
 */
class UserTypeFromStoredValue(private val service: SessionServiceImpl,
                              private val userCredentials: UserCredentials) : (Int?) -> Single<out UserTypePermission> {

    override operator fun invoke(integer: Int?): Single<out UserTypePermission> {
        // -1 maps to null so it falls into the refresh branch; any other input must be non-null,
        // because the !! throws before fromValue is reached.
        val storedType: UserTypePermission? = if (integer == -1) null else UserTypePermission.fromValue(integer!!)
        return if (storedType == UserTypePermission.FULL_REG_GOLD) {
            Single.just(UserTypePermission.FULL_REG_GOLD)
        } else {
            // Poll member details and calculate userType from them.
            service.authenticateWithCredentials(userCredentials, null)
                    .flatMap(UserTypeFromDetails(service, userCredentials))
        }
    }

}

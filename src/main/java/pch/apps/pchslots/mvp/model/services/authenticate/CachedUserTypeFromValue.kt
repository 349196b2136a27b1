package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission

import rx.Single

/**
 * Returns the [UserTypePermission] for the given cached value, or resolves it anew when no value is cached (-1).
 */
class CachedUserTypeFromValue(private val service: SessionServiceImpl) : (Int?) -> Single<out UserTypePermission> {

    override operator fun invoke(integer: Int?): Single<out UserTypePermission> {
        // -1 means nothing is cached. Any other value is returned as stored without a refresh, and
        // a null value throws at !!.
        return if (integer == -1) {
            service.getUserType()
        } else {
            val storedType = UserTypePermission.fromValue(integer!!)
            Single.just(storedType)
        }
    }
}

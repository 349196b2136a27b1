/*
 * Resolves the permission level for a set of credentials, preferring the flag stored under their
 * gmt and falling back to the service.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Single

/**
 * Looks up the cached [UserTypePermission] for the given [UserCredentials], falling back to
 * [SessionServiceImpl.getUserType].
 */
class CachedUserTypeLookup(private val service: SessionServiceImpl) : (UserCredentials) -> Single<out UserTypePermission> {

    override operator fun invoke(credentials: UserCredentials): Single<out UserTypePermission> {
        val gmt = credentials.gmt
        if (gmt.isNotEmpty()) {
            // CachedUserTypeFromValue turns a stored flag of -1 into a service query and maps any
            // other value directly to its permission.
            return service.mAuthenticateDAO.getUserTypeFlag(gmt).toV1Single()
                    .flatMap(CachedUserTypeFromValue(service))
        }
        // An empty gmt gives no key to read a stored flag with, so the service is asked straight
        // away.
        return service.getUserType()
    }
}

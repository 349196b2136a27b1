/*
 * Derives the permission level from fetched member details and persists it under the credentials'
 * gmt, with an expiration time based on that type, before emitting it.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.persistence.dao.authenticate.model.UserDetails
import pch.apps.pchslots.utils.ktx.toV1Completable

import rx.Single

/**
 * Extracts [UserTypePermission] instance from the provided [UserDetails] instance.
 */
class UserTypeFromDetails(private val service: SessionServiceImpl,
                          private val userCredentials: UserCredentials) : (UserDetails) -> Single<out UserTypePermission> {

    override operator fun invoke(details: UserDetails): Single<out UserTypePermission> {
        val userType = service.getUserType(details.memberDetailResponse)
        val expirationTime = service.getUserTypeExpirationInMills(userType)
        // The Single emits the type only after the store completes, and a failing store fails the
        // whole Single instead of emitting.
        return service.mAuthenticateDAO.storeUserType(userType.getValue(), expirationTime, userCredentials.gmt)
                .toV1Completable().toSingle { userType }
    }
}

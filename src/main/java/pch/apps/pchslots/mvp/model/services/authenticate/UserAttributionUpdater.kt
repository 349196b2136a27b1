/*
 * Sends user attribution data for a permission level. Guests get fixed placeholder values. Other
 * users have their gmt credential, online account token and first name fetched and combined by
 * AttributionUserDataWriter.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.persistence.dao.authenticate.AuthenticateDAO
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Completable
import rx.Single

internal class UserAttributionUpdater(
    private val service: SessionServiceImpl
) : (UserTypePermission) -> Completable {
    /**
     * In the guest branch, the engine call runs as soon as invoke is called, not on subscription,
     * so the returned Completable only signals completion.
     */
    override fun invoke(permission: UserTypePermission) = if (permission == UserTypePermission.GUEST) {
        hashMapOf<String, Any>("UFirstName" to "Friend").apply {
            this["UPCHRegLevel"] = UserTypePermission.GUEST.toString()
        }.also { map ->
            service.mAnalyticsManagerEngine.setUserAttributionSDKUserData(true, "", map)
        }
        Completable.complete()
    } else {
        Single.zip(
            service.credentialDAO
                .getCredential(AuthenticateDAO.Credential.GMT, AuthenticateDAO.EncryptionMethod.NONE)
                .toV1Single(),
            service.mAuthenticateDAO.getOnlineAccountToken()
                .toV1Single(),
            service.mAuthenticateDAO
                .getUserData()
                .toV1Single()
                .map(FirstNameSelector),
            AttributionUserDataWriter(service)
        ).toCompletable()
    }
}

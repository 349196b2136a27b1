/*
 * Pushes user properties to the analytics engine for a permission level and returns a Completable.
 * Guests get fixed placeholder values. Other users have their EMH credentials paired with cached
 * cloud variables, zipped with the online account token and passed to AnalyticsUserDataWriter.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Completable
import rx.Single

internal class AnalyticsUserDataUpdater(
    private val service: SessionServiceImpl,
    private val isNewUser: Boolean
) : (UserTypePermission) -> Completable {

    /**
     * Builds the guest map, then hands it to the engine with the flag true and an empty token.
     */
    private fun setGuestAnalyticsUserData(service: SessionServiceImpl) = HashMap<String, Any>().apply {
        put("UFirstName", "Friend")
        put("URegLevel", UserTypePermission.GUEST.toString())
        put("UPlatform", "Android")
    }.also {
        service.mAnalyticsManagerEngine.setAnalyticsUserData(true, "", it)
    }

    override fun invoke(permission: UserTypePermission) = if (permission == UserTypePermission.GUEST) {
        Completable.fromAction { setGuestAnalyticsUserData(service) }
    } else {
        // Zip waits for both Singles; if either fails, the Completable fails and the writer is
        // never called.
        Single.zip(
            service.getCredentials(SessionService.CredentialsType.EMH)
                .flatMap(CloudDataFetcher(service)),
            service.mAuthenticateDAO.getOnlineAccountToken()
                .toV1Single(),
            AnalyticsUserDataWriter(service, isNewUser)
        ).toCompletable()
    }
}

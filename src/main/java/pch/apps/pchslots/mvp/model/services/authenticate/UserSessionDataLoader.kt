/*
 * Loads the full session data by starting seven independent Singles, namely the credentials, user
 * data, subscriptions, online account token, cached user type, user source info and the segments
 * for the gmt, and zipping them into UserSessionDataBuilder.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import pch.apps.pchslots.utils.ktx.toV1Single

import rx.Single

/**
 * Loads complete user session data.
 */
class UserSessionDataLoader(private val service: SessionServiceImpl) : (UserCredentials) -> Single<out UserSessionData> {

    override fun invoke(credentials: UserCredentials): Single<out UserSessionData> {
        val credentialsSingle = Single.just(credentials)
        val userDataSingle = service.mAuthenticateDAO.getUserData().toV1Single()
        val sessionDataSingle = service.mAuthenticateDAO.getUserSubscriptions().toV1Single()
        val emailSingle = service.mAuthenticateDAO.getOnlineAccountToken().toV1Single()
        val userTypeSingle = service.getUserTypeCached()
        val sourceSingle = service.userDetailsDAO.getUserSourceInfo().toV1Single()
        val userDetailsSingle = service.userDetailsDAO.getSegments(credentials.gmt).toV1Single()

        // zip emits only once all seven succeed and fails if any one fails; their order must match
        // the builder's parameters, so for example the online account token fills the oat
        // argument.
        return Single.zip(credentialsSingle, userDataSingle, sessionDataSingle, emailSingle, userTypeSingle,
                sourceSingle, userDetailsSingle, UserSessionDataBuilder::invoke)
    }
}

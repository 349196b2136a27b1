/*
 * Implements the MAID service by forwarding each call unchanged to a DAO; this class adds no
 * caching, threading or error handling of its own.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.splash.model.MaidStatusCode
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAO
import pch.apps.pchslots.persistence.dao.authenticate.MobileAuthRegDAO

class MobileAuthRegServiceImpl(
    private val mobileAuthRegDAO: MobileAuthRegDAO,
    private val authTokenDAO: AuthTokenDAO
) : MobileAuthRegService {

    override fun generateNewMAID(installTimeStamp: String, appsFlyerID: String, uniqueInstallID: String, token: String?, statusCode: MaidStatusCode): Single<Boolean> =
        mobileAuthRegDAO.generateNewMAID(installTimeStamp, appsFlyerID, uniqueInstallID, token, statusCode)

    override fun getMAIDToken(): Single<String> = mobileAuthRegDAO.getMAIDToken()

    /**
     * The UUID comes from AuthTokenDAO, the same source AuthTokenServiceImpl uses when requesting
     * app-services tokens.
     */
    override fun getUUID(): Single<String> = authTokenDAO.getUUID()

    override fun setMAIDToken(token: String): Completable = mobileAuthRegDAO.setMAIDToken(token)
}

/*
 * Declares how a mobile identity is registered with the server and how its access token is read
 * and stored.
 */
package pch.apps.pchslots.persistence.dao.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.splash.model.MaidStatusCode

interface MobileAuthRegDAO {
    /**
     * In MobileAuthRegDAOImpl, this emits true only for an HTTP 200 reply.
     */
    fun generateNewMAID(
        installTimeStamp: String,
        appsFlyerID: String,
        uniqueInstallID: String,
        existingMID: String?,
        statusCode: MaidStatusCode
    ): Single<Boolean>
    fun getMAIDToken(): Single<String>
    fun setMAIDToken(token: String): Completable
}

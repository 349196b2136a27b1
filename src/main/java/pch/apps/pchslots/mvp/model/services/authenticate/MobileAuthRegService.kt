/*
 * Declares MAID operations: creating one from install details and a status code, reading or
 * storing its token, and fetching a UUID.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.splash.model.MaidStatusCode

interface MobileAuthRegService {
    fun generateNewMAID(installTimeStamp: String, appsFlyerID: String, uniqueInstallID: String, token: String?, statusCode: MaidStatusCode): Single<Boolean>
    fun getMAIDToken(): Single<String>
    fun getUUID(): Single<String>
    fun setMAIDToken(token: String): Completable
}

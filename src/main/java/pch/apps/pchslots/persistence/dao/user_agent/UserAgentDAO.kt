/*
 * Declares how user agent data and its ID are cached and read back, with each operation returning
 * its result as an RxJava Single.
 */
package pch.apps.pchslots.persistence.dao.user_agent

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleJust

interface UserAgentDAO {

    fun getUserAgentID(): SingleFromCallable<String>
    fun cacheUserAgentData(hasUserAgentData: Boolean): Single<Boolean>
    fun cacheInternalUserAgent(internalUserAgent: String): SingleJust<Boolean>

}

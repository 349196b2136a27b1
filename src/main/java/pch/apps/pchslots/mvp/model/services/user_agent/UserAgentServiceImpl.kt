/*
 * Implements UserAgentService by passing each call, argument unchanged, to the UserAgentDAO method
 * of the same name and returning the DAO's RxJava 2 Single as it is.
 */
package pch.apps.pchslots.mvp.model.services.user_agent

import io.reactivex.Single
import pch.apps.pchslots.persistence.dao.user_agent.UserAgentDAO

class UserAgentServiceImpl(private val userAgentDAO: UserAgentDAO) : UserAgentService {
    override fun cacheInternalUserAgent(internalUserAgent: String): Single<Boolean> {
        return userAgentDAO.cacheInternalUserAgent(internalUserAgent)
    }

    override fun cacheUserAgentData(value: Boolean): Single<Boolean> {
        return userAgentDAO.cacheUserAgentData(value)
    }

    override fun getUserAgentID(): Single<String> {
        return userAgentDAO.getUserAgentID()
    }
}

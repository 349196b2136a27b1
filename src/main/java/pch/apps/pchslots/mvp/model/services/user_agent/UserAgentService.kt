package pch.apps.pchslots.mvp.model.services.user_agent

import io.reactivex.Single

/**
 * Responsible for interacting with data from the User Agent data.
 */
interface UserAgentService {
    /**
     * Uses RxJava 2 types, unlike UserDetailsService, which exposes RxJava 1 ones.
     */
    fun getUserAgentID(): Single<String>

    fun cacheInternalUserAgent(internalUserAgent: String): Single<Boolean>

    fun cacheUserAgentData(value: Boolean): Single<Boolean>
}

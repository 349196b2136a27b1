/*
 * Caches a user agent through UserAgentService: the value from cacheInternalUserAgent feeds
 * cacheUserAgentData, whose Boolean is emitted.
 */
package pch.apps.pchslots.mvp.model.use_cases.user_agent

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.services.user_agent.UserAgentService

class CacheUserAgentDataUseCaseImpl(
    private val userAgentService: UserAgentService
) : CacheUserAgentDataUseCase {

    override fun cacheUserAgentData(userAgent: String?): Single<Boolean> =
        if (userAgent != null) {
            userAgentService.cacheInternalUserAgent(userAgent)
                .flatMap { userAgentService.cacheUserAgentData(it) }
        } else {
            // A null agent never reaches the service and emits false.
            Single.just(false)
        }
}

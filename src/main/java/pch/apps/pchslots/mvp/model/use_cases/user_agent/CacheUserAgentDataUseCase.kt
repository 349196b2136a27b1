/*
 * Contract for caching a nullable user agent, with a Boolean result delivered asynchronously.
 */
package pch.apps.pchslots.mvp.model.use_cases.user_agent

import io.reactivex.Single

interface CacheUserAgentDataUseCase {
    fun cacheUserAgentData(userAgent: String?): Single<Boolean>
}

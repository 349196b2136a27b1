package auth.persistence

import java.util.concurrent.Callable
import pch.apps.pchslots.persistence.dao.authenticate.AccessTokenCachedSource
import pch.apps.pchslots.persistence.dao.authenticate.AuthTokenDAOImpl

/**
 * [type] 0 yields a cached access token source, any other value reads the token from storage.
 */
class AccessTokenCallable(
    private val dao: AuthTokenDAOImpl,
    private val type: Int
) : Callable<Any?> {

    @Throws(Exception::class)
    override fun call(): Any? {
        return when (type) {
            // Type 0 builds a new source around this DAO without reading storage; other types read
            // the token at call time.
            0 -> AccessTokenCachedSource(this.dao)
            else -> dao.tokenStorage.accessToken
        }
    }
}

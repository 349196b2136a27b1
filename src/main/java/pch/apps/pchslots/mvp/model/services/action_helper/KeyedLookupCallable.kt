/*
 * Wraps a keyed lookup as a Callable so the caller decides when and where it runs. Modes 0 and 1
 * delegate to static helpers, and every other mode reads the shared content-path property cache.
 */
package pch.apps.pchslots.mvp.model.services.action_helper

import pch.apps.pchslots.persistence.dao.compliance.UserComplianceDAOImpl
import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAOImpl
import pch.apps.pchslots.persistence.dao.content_path_data.exception.RxCPPropertyMissingException
import pch.apps.pchslots.persistence.dao.content_path_data.model.PropertyWrapper
import java.util.concurrent.Callable

/**
 * Deferred lookup for [key]; [mode] selects which lookup runs when called.
 */
class KeyedLookupCallable(private val key: String, private val mode: Int) : Callable<Any?> {
    @Throws(Exception::class)
    override fun call(): Any? {
        when (mode) {
            0 -> return ActionPathHelperImpl.isPathNameNotBlank(key)

            1 -> return UserComplianceDAOImpl.privacyManagerUUIDForTimestamp(key)

            // Consumes the entry by reading it and then removing it, and wraps whatever was read,
            // null included, so a missing key does not throw here.
            2 -> {
                val obj = ContentPathDataDAOImpl.contentPathPropertyCache[key]
                ContentPathDataDAOImpl.contentPathPropertyCache.remove(key)
                return PropertyWrapper(obj)
            }

            else -> {
                val obj = ContentPathDataDAOImpl.contentPathPropertyCache[key]
                        ?: throw RxCPPropertyMissingException("$key property is missing")
                return obj
            }
        }
    }
}

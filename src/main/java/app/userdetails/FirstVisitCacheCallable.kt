/*
 * Reads or resets a first-visit-of-the-day flag, kept per gmt key in a JSON map in preferences.
 * Kind 0 overwrites the whole cache with one entry for the key, built with a midnight expiry, and
 * returns true. Kind 1 parses the map; while the key's entry is still valid it returns the stored
 * flag, otherwise it writes a fresh entry and returns true. The two public constructors differ
 * only in argument order, and that order selects the kind.
 */
package app.userdetails

import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.concurrent.Callable
import pch.apps.pchslots.persistence.cache.ExpirationPolicy
import pch.apps.pchslots.persistence.cache.ExpiryGmtData
import pch.apps.pchslots.persistence.cache.ExpiryGmtDataBuilder
import pch.apps.pchslots.persistence.dao.user_details.UserDetailsDAOImpl

class FirstVisitCacheCallable private constructor(val kind: Int,
                              val dao: UserDetailsDAOImpl,
                              val gmt: String
) : Callable<Any?> {

    constructor(gmt: String, dao: UserDetailsDAOImpl)
            : this(0, dao, gmt)

    constructor(dao: UserDetailsDAOImpl, gmt: String)
            : this(1, dao, gmt)

    override fun call(): Any? {
        return when(kind){
            0 -> {
                val map = mutableMapOf<String, Any?>()
                map[gmt] = ExpiryGmtDataBuilder.build(ExpirationPolicy.MIDNIGHT, gmt, false)
                val clonedString = dao.gson.toJson(map)
                dao.preferences.setFirstVisitOfTheDayCache(clonedString)
                return true
            }
            else -> {
                // An entry that is missing or expired counts as the first visit and is reset until midnight
                val response = dao.preferences.getFirstVisitOfTheDayCache()
                val type = object : TypeToken<HashMap<String, ExpiryGmtData<Boolean>>>() {}.type
                // A null or empty stored string makes Gson return null, so the map starts empty.
                val firstVisitOfTheDayMap = dao.gson.fromJson<MutableMap<String, Any?>?>(response, type) ?: mutableMapOf()
                return firstVisitOfTheDayMap.get(gmt)?.let {
                    firstVisitOfTheDayMap.get(gmt)?.let {
                        return (it as ExpiryGmtData<*>)?.let {
                            // Validity is checked against the current time from dao.trueTime and
                            // the gmt key.
                            if (it.isValid(dao.trueTime.currentTime.time, gmt)) {
                                (it.getData() as Boolean)
                            } else {
                                firstVisitOfTheDayMap.put(gmt, ExpiryGmtDataBuilder.build(ExpirationPolicy.MIDNIGHT, gmt, false))
                                val clonedString = dao.gson.toJson(firstVisitOfTheDayMap)
                                dao.preferences.setFirstVisitOfTheDayCache(clonedString)
                                return true
                            }
                        }
                    }
                } ?: run {
                    // When the key is missing, its entry is added next to the other keys before
                    // saving, whereas kind 0 discards every other key.
                    firstVisitOfTheDayMap.put(gmt, ExpiryGmtDataBuilder.build(ExpirationPolicy.MIDNIGHT, gmt, false))
                    val clonedString = dao.gson.toJson(firstVisitOfTheDayMap)
                    dao.preferences.setFirstVisitOfTheDayCache(clonedString)
                    return true
                }
            }
        }
    }
}

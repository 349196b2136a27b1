/*
 * Hands out a stable number for each ad placement from one in-memory map held by this object. The
 * work runs only when the returned Single is subscribed, and the map is rebuilt when the cached
 * entry fails its validity check for the given gmt.
 */
package pch.apps.pchslots.persistence.dao.ads

import io.reactivex.internal.operators.single.SingleFromCallable
import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.persistence.cache.ExpirationPolicy
import pch.apps.pchslots.persistence.cache.ExpiryGmtData
import pch.apps.pchslots.persistence.cache.ExpiryGmtDataBuilder
import java.util.concurrent.Callable

internal class AdsCacheCounterDAOImpl(
    private val mMyTrueTime: MyTrueTime
) : AdsCacheCounterDAO {

    private var counterCache: ExpiryGmtData<HashMap<String, Int>>? = null


    override fun getCacheCounter(gmt:String, placementId: String): SingleFromCallable<Int> = SingleFromCallable(
        Callable {

            // A new gmt starts a fresh counter map
            if(counterCache == null || !counterCache!!.isValid(0, gmt)) {
                counterCache = ExpiryGmtDataBuilder.build(ExpirationPolicy.NEVER, gmt, HashMap<String, Int>())
            }

            // Numbers are assigned in order of first request because the default is computed from
            // the map size before the insert. Placements A, B, A get 1, 2, 1.
            counterCache!!.getData().getOrPut(placementId) { counterCache!!.getData().values.size + 1 }
        })

}

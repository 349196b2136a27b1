/*
 * Contract for getting a per-placement ad counter within one gmt value.
 */
package pch.apps.pchslots.persistence.dao.ads

import io.reactivex.internal.operators.single.SingleFromCallable

interface AdsCacheCounterDAO {

   fun getCacheCounter(gmt: String, placementId: String): SingleFromCallable<Int>

}

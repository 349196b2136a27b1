/*
 * Fetches one AppNexus token asynchronously for a requested size.
 */
package pch.apps.pchslots.mvp.model.services.ads

import io.reactivex.Single

interface AppNexusParamsService {

    fun getAppNexusToken(size: Int): Single<String>
}

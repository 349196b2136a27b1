/*
 * Contract that emits a rewards URL for a given type string.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards

import rx.Observable

interface FetchRewardsUrlUseCase {

    fun getRewardsUrl(type: String): Observable<String>

}

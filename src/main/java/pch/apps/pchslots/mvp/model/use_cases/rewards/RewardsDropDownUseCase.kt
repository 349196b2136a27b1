/*
 * Contract for streaming rewards drop-down content to its subscriber.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards

import rx.Observable

interface RewardsDropDownUseCase {

    fun fetchContent(): Observable<RewardsDropDownContent>

}

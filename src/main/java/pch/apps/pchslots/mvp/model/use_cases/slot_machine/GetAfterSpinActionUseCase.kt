package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinResult
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager

interface GetAfterSpinActionUseCase {
    /**
     * spinResult and lifeFeed accept null. The other arguments, including first, second, flag and
     * values, have no defaults and must always be passed.
     */
    fun getAfterSpinAction(spinResult: SpinResult?, afterSpinData: AfterSpinData, first: String, second: String, flag: Boolean, values: List<String>, lifeFeed: LifeFeedManager?): Single<AfterSpinResult>
}

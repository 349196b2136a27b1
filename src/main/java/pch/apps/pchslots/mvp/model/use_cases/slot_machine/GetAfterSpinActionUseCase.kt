/*
 * Contract for deciding what happens after a spin: it combines the spin outcome, after-spin data
 * and display inputs into one AfterSpinResult, delivered as a Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Single

import pch.apps.pchslots.mvp.model.services.tournament.model.SpinResult
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinResult
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager

/**
 * The returned Single carries exactly one AfterSpinResult or an error. Implementations must handle
 * a null spinResult, since the signature allows a call with no spin outcome.
 */
interface GetAfterSpinActionUseCase {
    /**
     * spinResult and lifeFeedManager accept null. The other arguments have no defaults and must
     * always be passed.
     */
    fun getAfterSpinAction(
        spinResult: SpinResult?,
        afterSpinData: AfterSpinData,
        actionName: String,
        slotsContentPath: String,
        isSweepstakesAvailable: Boolean,
        trackerIcons: List<String>,
        lifeFeedManager: LifeFeedManager?
    ): Single<AfterSpinResult>
}

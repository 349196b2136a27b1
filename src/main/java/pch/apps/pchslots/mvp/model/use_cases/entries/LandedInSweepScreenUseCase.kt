/*
 * Contract that turns a sweep path name into one StartFSSweepResult emission.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

import io.reactivex.Single
import pch.apps.pchslots.mvp.model.use_cases.entries.model.StartFSSweepResult

interface LandedInSweepScreenUseCase {
    fun init(sweepPathName: String): Single<StartFSSweepResult>
}

/*
 * Reads the timestamp from the injected MyTrueTime rather than the device clock, wrapping that
 * read in a Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.timer

import io.reactivex.Single
import pch.apps.libraries.utils.time.MyTrueTime

class GetCurrentTimeStampUseCaseImpl(val myTrueTime: MyTrueTime) : GetCurrentTimeStampUseCase {
    override fun get(): Single<Long> {
        // fromCallable defers the read until subscription, so each subscription reads the time
        // afresh.
        return Single.fromCallable {
            myTrueTime.currentTime.time
        }
    }
}

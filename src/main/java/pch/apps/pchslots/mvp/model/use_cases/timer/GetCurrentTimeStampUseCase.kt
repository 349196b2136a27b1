/*
 * Supplies the current timestamp as a Long, delivered through an RxJava 2 Single.
 */
package pch.apps.pchslots.mvp.model.use_cases.timer

import io.reactivex.Single

interface GetCurrentTimeStampUseCase {
    fun get(): Single<Long>
}

/*
 * Emits, as an RxJava 1 Observable, pairs of timer values: app-load expiry and midnight.
 */
package pch.apps.pchslots.mvp.model.use_cases.timer

import rx.Observable

interface GetTimerNotificationsUseCase {
    fun getNotificationsRemainingTime(): Observable<Notifications>

    interface Notifications {
        fun appLoadExpired(): Long
        fun midnight(): Long
    }
}

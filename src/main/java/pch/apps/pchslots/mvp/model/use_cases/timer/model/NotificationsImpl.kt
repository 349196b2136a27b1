/*
 * Immutable holder that returns its two constructor values unchanged.
 * GetTimerNotificationsUseCaseImpl fills it with remaining app id millis (or -1) and
 * mTrueTime.timeOffset.
 */
package pch.apps.pchslots.mvp.model.use_cases.timer.model

import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCase

class NotificationsImpl(private val mAppIdExpired: Long, private val mMidnight: Long) : GetTimerNotificationsUseCase.Notifications {
    override fun appLoadExpired(): Long = mAppIdExpired

    override fun midnight(): Long = mMidnight
}

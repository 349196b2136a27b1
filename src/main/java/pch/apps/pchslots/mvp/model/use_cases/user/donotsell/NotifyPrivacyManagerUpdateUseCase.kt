/*
 * In the implementation below, true means an update was posted and false means it was skipped.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell

import io.reactivex.Single

interface NotifyPrivacyManagerUpdateUseCase {
    fun notify(timeStamp: Long, usPrivacyString: String, forceNotify: Boolean,
               ccpaUUID: String?): Single<Boolean>
}

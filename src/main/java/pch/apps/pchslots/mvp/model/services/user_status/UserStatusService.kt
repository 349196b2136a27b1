/*
 * Declares user status operations on RxJava 2 types: reading user activity, reading and storing a
 * Long tracked date, and reading or setting unified IDs, where null is allowed.
 */
package pch.apps.pchslots.mvp.model.services.user_status

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import pch.apps.pchslots.persistence.dao.user_status.model.UserStatus

interface UserStatusService {
    fun getUserActivity(): Single<UserStatus>
    fun getUserTrackedDate(): Single<Long>
    fun storeUserTrackedDate(trackedDate: Long): Completable
    fun getUnifiedIDs(): Single<UnifiedIDs>
    fun setUnifiedIDs(unifiedIDs: UnifiedIDs?): Completable
}

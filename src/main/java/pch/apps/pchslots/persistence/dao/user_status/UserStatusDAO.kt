/*
 * Declares reactive access to user status: unified IDs and a last-returned timestamp are saved and
 * read back, and the user's activity arrives as one asynchronous result.
 */
package pch.apps.pchslots.persistence.dao.user_status

import io.reactivex.Completable
import io.reactivex.Single
import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import pch.apps.pchslots.persistence.dao.user_status.model.UserStatus

interface UserStatusDAO {
    fun setUnifiedIDs(data: UnifiedIDs?): Completable
    fun getUnifiedIDs(): Single<UnifiedIDs>
    fun setLastReturnedTrackedDate(dateTimeMS: Long): Completable
    fun getLastReturnedTrackedDate(): Single<Long>
    fun getUserActivity(): Single<UserStatus>
}

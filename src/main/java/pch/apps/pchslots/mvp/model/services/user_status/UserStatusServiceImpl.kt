/*
 * Implements UserStatusService by delegating every call to UserStatusDAO. The tracked-date methods
 * map to the DAO's last-returned tracked date getter and setter, so both names refer to the same
 * stored value.
 */
package pch.apps.pchslots.mvp.model.services.user_status

import io.reactivex.Completable
import io.reactivex.Single

import pch.apps.pchslots.persistence.dao.user_status.UserStatusDAO
import pch.apps.pchslots.persistence.dao.user_status.model.UnifiedIDs
import pch.apps.pchslots.persistence.dao.user_status.model.UserStatus

class UserStatusServiceImpl(private val userStatusDAO: UserStatusDAO): UserStatusService {
    override fun getUserActivity(): Single<UserStatus> {
        return userStatusDAO.getUserActivity()
    }

    override fun getUserTrackedDate(): Single<Long> {
        return userStatusDAO.getLastReturnedTrackedDate()
    }

    override fun storeUserTrackedDate(trackedDate: Long): Completable {
        return userStatusDAO.setLastReturnedTrackedDate(trackedDate)
    }

    override fun getUnifiedIDs(): Single<UnifiedIDs> {
        return userStatusDAO.getUnifiedIDs()
    }

    /**
     * A null argument reaches the DAO unchanged, and the DAO decides how it is stored.
     */
    override fun setUnifiedIDs(unifiedIDs: UnifiedIDs?): Completable {
        return userStatusDAO.setUnifiedIDs(unifiedIDs)
    }
}

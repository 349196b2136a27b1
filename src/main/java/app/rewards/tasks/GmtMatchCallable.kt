/*
 * Compares cached rewards data with the credentials' gmt, with kind choosing which cache.
 */
package app.rewards.tasks

import java.util.concurrent.Callable

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.rewards.RewardsDAOImpl
import pch.apps.pchslots.persistence.rewards.exception.RxMissingUserLevelException

class GmtMatchCallable(val userCredentials: UserCredentials,
                       val kind: Int): Callable<Any?> {
    override fun call(): Any? {
        return when(kind){
            0-> {
                // Kind 0 yields true only when user details are cached and their gmt matches, and
                // no cache gives false.
                RewardsDAOImpl.userDetailsCache?.let {
                    return it.gmt == userCredentials.gmt
                }
                false
            }
            else-> {
                // On a gmt match this returns the welcome hash data. No cache or a mismatch throws
                // RxMissingUserLevelException.
                RewardsDAOImpl.welcomeHashCache?.let{
                    if (it.gmt == userCredentials.gmt) return RewardsDAOImpl.welcomeHashCache?.data
                }
                throw RxMissingUserLevelException()
            }
        }
    }
}

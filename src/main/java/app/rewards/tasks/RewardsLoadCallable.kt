/*
 * Returns a rewards source, which for kind 0 is the locally stored VIP status and for any other
 * kind is the featured rewards.
 */
package app.rewards.tasks

import io.reactivex.Single

import java.util.concurrent.Callable

import pch.apps.pchslots.persistence.dao.rewards.RewardsDAOImpl

class RewardsLoadCallable(val dao: RewardsDAOImpl,
                          val kind: Int): Callable<Any?> {
    override fun call(): Any? {
        return when(kind){
            0-> {
                dao.localDataSource.getVipStatusFromLocal()
            }
            else-> {
                // A cached value is wrapped in Single.just. With no cache, dao.rewardFeatured is
                // returned instead.
                RewardsDAOImpl.rewardFeaturedCache?.let{
                    return@let Single.just(it)
                }?: dao.rewardFeatured
            }
        }
    }
}

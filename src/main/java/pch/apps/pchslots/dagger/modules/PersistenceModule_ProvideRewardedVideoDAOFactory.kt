/*
 * Supplies a RewardedVideoDAOImpl built from a MyTrueTime taken from the injected provider.
 */
package pch.apps.pchslots.dagger.modules

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.persistence.dao.rewards.RewardedVideoDAOImpl

class PersistenceModule_ProvideRewardedVideoDAOFactory(
        val module: PersistenceModule,
        val provider: javax.inject.Provider<MyTrueTime>
) : javax.inject.Provider<Any> {


    /**
     * The result is typed only as Any, so callers must cast it to use the DAO.
     */
    override fun get(): Any {

        val myTrueTime = provider.get()
        val rewardedVideoDAO = RewardedVideoDAOImpl(myTrueTime)

        return rewardedVideoDAO
    }
}

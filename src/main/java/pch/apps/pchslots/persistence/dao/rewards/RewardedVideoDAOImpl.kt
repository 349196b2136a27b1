/*
 * Holds the given MyTrueTime and exposes it as trueTime.
 */
package pch.apps.pchslots.persistence.dao.rewards

import pch.apps.libraries.utils.time.MyTrueTime

class RewardedVideoDAOImpl(mMyTrueTime: MyTrueTime)  {

    val trueTime: MyTrueTime = mMyTrueTime
}

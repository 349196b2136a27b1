/*
 * Declares the rewards data contract: network requests for welcome rewards, user details and the
 * featured reward; cached variants that check stored values first; and setters and getters for a
 * welcome-rewards hash and a per-gmt user level. Return types are concrete RxJava operator
 * classes, not Single or Completable, so an implementation must build those exact classes.
 */
package pch.apps.pchslots.persistence.dao.rewards

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleDefer
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.persistence.dao.rewards.model.Reward
import pch.apps.pchslots.mvp.model.rewards.UserDetails
import pch.apps.pchslots.mvp.model.rewards.WelcomeRewards

interface RewardsDAO {

    fun submitWelcomeTokens(userCredentials: UserCredentials): SingleResumeNext<WelcomeRewards>

    /**
     * Loads a new reward
     */
    fun getRewardFeatured(): SingleMap<*, Reward>

    fun setWelcomeRewardsHash(hash: String): CompletableFromAction

    /**
     * Caches the user level for the user's gmt
     */
    fun setUserLevel(userCredentials: UserCredentials, level: String): CompletableFromAction

    /**
     * Loads the hash value of the rewards (if any)
     */
    fun getWelcomeRewardsHash(): SingleFromCallable<String>

    fun getUserDetails(userCredentials: UserCredentials): SingleResumeNext<UserDetails>

    /**
     * Reads back the level stored by setUserLevel, but only for the same gmt.
     */
    fun getUserLevel(userCredentials: UserCredentials): SingleFromCallable<String>

    /**
     * In RewardsDAOImpl this falls back to getRewardFeatured when nothing is cached.
     */
    fun getRewardFeaturedCached(): SingleDefer<Reward>

    fun getUserDetailsCached(userCredentials: UserCredentials): SingleDefer<UserDetails>

    fun isRewardFeaturedCached(): SingleFromCallable<Boolean>

    /**
     * True only when the cached details were stored for this credentials' gmt.
     */
    fun isUserDetailsCached(userCredentials: UserCredentials): SingleFromCallable<Boolean>
}

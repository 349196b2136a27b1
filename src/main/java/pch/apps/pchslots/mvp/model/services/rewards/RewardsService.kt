/*
 * Declares the rewards operations as RxJava Observables. Welcome tokens need user credentials.
 * User details and the featured reward each have a fetch, a cached read and a cache check; the
 * fetches take credentials or an AppLoadManager. A URL lookup takes a config key plus an
 * AppLoadManager.
 */
package pch.apps.pchslots.mvp.model.services.rewards

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials

import rx.Observable

interface RewardsService {

    companion object {
        /**
         * These are string keys, and each one's value equals its constant's name.
         */
        const val CONFIG_REDEEM_CP = "CONFIG_REDEEM_CP"
        const val CONFIG_LEVEL_UP_SPIN_CP = "CONFIG_LEVEL_UP_SPIN_CP"
        const val CONFIG_LEARN_MORE_CP = "CONFIG_LEARN_MORE_CP"
    }

    fun getWelcomeRewardsTokens(userCredentials: UserCredentials): Observable<WelcomeTokensResult>

    fun getUserDetails(userCredentials: UserCredentials, refresh: Boolean): Observable<UserDetails>

    fun getUserDetailsCached(userCredentials: UserCredentials): Observable<UserDetails>

    fun isUserDetailsCached(userCredentials: UserCredentials): Observable<Boolean>

    fun getRewardFeatured(appLoadManager: AppLoadManager): Observable<Reward>

    fun getRewardFeaturedCached(): Observable<Reward>

    fun isRewardFeaturedCached(): Observable<Boolean>

    fun getRewardsUrl(configKey: String, appLoadManager: AppLoadManager): Observable<String>
}

/*
 * Builds rewards drop-down content for the user's EMH credentials by pairing a featured reward
 * with user details. fetchContent first emits a pair read from cache, when both parts are cached,
 * then a pair fetched fresh from the services. A subscriber can therefore show stored content at
 * once and update it when the refresh arrives. Both paths zip two independent requests run on the
 * io scheduler, and nulls from the cache path are dropped before they reach the subscriber.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.rewards.Reward
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable
import rx.schedulers.Schedulers

class RewardsDropDownUseCaseImpl constructor(private val mSessionService: SessionService,
                                             private val mRewardsService: RewardsService,
                                             private val mAppDataService: AppDataService) : RewardsDropDownUseCase {

    //Cached version of the use case content
    internal fun fetchContentCached(credentials: UserCredentials): Observable<RewardsDropDownContent> {
        // fetch reward and user details from cache, emitting null where nothing is cached
        // Part 1: Reward featured
        val featuredObservable = mRewardsService.isRewardFeaturedCached().flatMap { isCached ->
                    if (isCached) mRewardsService.getRewardFeaturedCached()
                    else Observable.just<Reward>(null)
                }.subscribeOn(Schedulers.io())
        // Part 2: UserDetails
        val userDetailsObservable = mRewardsService.isUserDetailsCached(credentials).flatMap { isCached ->
                    if (isCached) mRewardsService.getUserDetailsCached(credentials)
                    else Observable.just<UserDetails>(null)
                }.subscribeOn(Schedulers.io())
        // Zip waits for one value from each side. If either is missing, for example a cached
        // reward but no cached user details, it emits null rather than half the content.
        return Observable.zip(featuredObservable, userDetailsObservable) { reward: Reward?, userDetails: UserDetails? ->
                    if (reward != null && userDetails != null) {
                        RewardsDropDownContentImpl(reward, userDetails)
                    } else { null } }
    }

    /*
    * Fetch the featured reward and the user details fresh from the rewards service and pair them
    * */
    internal fun fetchContentRefreshed(credentials: UserCredentials): Observable<RewardsDropDownContent> {
        // Part 1: Reward featured
        val appLoadManager = mAppDataService.getAppLoadManager(false, false)
        // The featured reward request needs the app load manager, so it runs only after that
        // loads.
        val featuredObservable = appLoadManager.flatMap { appLoad: AppLoadManager -> mRewardsService.getRewardFeatured(appLoad).subscribeOn(Schedulers.io()) }
                .subscribeOn(Schedulers.io())
        // Part 2: UserDetails
        val userDetailsObservable = mRewardsService.getUserDetails(credentials,false).subscribeOn(Schedulers.io())
        // Values are paired as they arrive, with no null check, unlike the cached path.
        return Observable.zip(featuredObservable, userDetailsObservable) { reward, userDetails -> RewardsDropDownContentImpl(reward, userDetails) }
    }

    override fun fetchContent(): Observable<RewardsDropDownContent> = mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable().flatMap { credential: UserCredentials ->
            val cachedObservable = fetchContentCached(credential)
            val refreshedObservable = fetchContentRefreshed(credential)
                // Concat subscribes to the refreshed chain only after the cached one completes, so
                // the cached pair comes first. The filter removes the null that the cached zip
                // emits when the cache lacks either part.
                Observable.concat(cachedObservable, refreshedObservable).filter { it != null } }
}

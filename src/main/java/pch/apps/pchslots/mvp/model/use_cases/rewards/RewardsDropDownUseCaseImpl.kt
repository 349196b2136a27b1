package pch.apps.pchslots.mvp.model.use_cases.rewards

import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import pch.apps.pchslots.mvp.model.services.rewards.Reward
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers

class RewardsDropDownUseCaseImpl constructor(private val mSessionService: SessionService,
                                             private val mRewardsService: RewardsService,
                                             private val mAppDataService: AppDataService) : RewardsDropDownUseCase {

    //Cached version of the use case content
    internal fun fetchContentCached(credentials: UserCredentials): Observable<RewardsDropDownContent> {
        // fetch reward and user details from cache, emitting null where nothing is cached
        // Part 1: Reward featured
        val featuredObservable = mRewardsService.isRewardFeaturedCached().c { isCached ->
                    if (isCached) mRewardsService.getRewardFeaturedCached()
                    else ScalarSynchronousObservable<Reward>(null)
                }.p(Schedulers.b())
        // Part 2: UserDetails
        val userDetailsObservable = mRewardsService.isUserDetailsCached(credentials).c { isCached ->
                    if (isCached) mRewardsService.getUserDetailsCached(credentials)
                    else ScalarSynchronousObservable<UserDetails>(null)
                }.p(Schedulers.b())
        // The lambda yields null unless both the reward and the user details were cached, so a
        // partial cache gives no content.
        return Observable.w(featuredObservable, userDetailsObservable) { reward: Reward?, userDetails: UserDetails? ->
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
        val featuredObservable = appLoadManager.c { appLoad: AppLoadManager -> mRewardsService.getRewardFeatured(appLoad).p(Schedulers.b()) }
                .p(Schedulers.b())
        // Part 2: UserDetails
        val userDetailsObservable = mRewardsService.getUserDetails(credentials,false).p(Schedulers.b())
        // Unlike the cached path, there is no null check here; both values come straight from the
        // service.
        return Observable.w(featuredObservable, userDetailsObservable) { reward, userDetails -> RewardsDropDownContentImpl(reward, userDetails) }
    }

    /**
     * The cached and refreshed paths both use the same EMH credentials.
     */
    override fun fetchContent(): Observable<RewardsDropDownContent> = mSessionService.getCredentials(SessionService.CredentialsType.EMH).n().c { credential: UserCredentials ->
            val cachedObservable = fetchContentCached(credential)
            val refreshedObservable = fetchContentRefreshed(credential)
                // Cached content is listed before refreshed content, and the predicate passes only
                // non-null content. A cache miss is therefore never handed to callers as null.
                Observable.j(cachedObservable, refreshedObservable).a { it != null } }
}

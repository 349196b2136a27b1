package pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import rx.Observable
import rx.schedulers.Schedulers

class LevelUpUseCaseImpl(
        private val mSessionService: SessionService,
        private val mRewardsService: RewardsService) : LevelUpUseCase {

    /**
     * Get the user details
     *
     * Emits the cached details first, if there are any, and then the details
     * loaded from the rewards service.
     *
     * @param updateLevelUP passed on to the rewards service request
     * @return The user rewards details
     */
    override fun getUserDetails(updateLevelUP: Boolean): Observable<UserDetails> {
        // Every request in this chain uses the EMH credentials.
        return mSessionService.getCredentials(SessionService.CredentialsType.EMH)
                .toObservable()
                .flatMap { credentials ->
                    mRewardsService.isUserDetailsCached(credentials)
                            .flatMap { isCached ->
                                if (isCached) {
                                    return@flatMap mRewardsService.getUserDetailsCached(credentials)
                                }
                                // RxJava 1 allows null items, so a cache miss still emits one item
                                // and completes; the filter below drops it.
                                Observable.just(null as UserDetails?)
                            }
                            .subscribeOn(Schedulers.io())
                            .mergeWith(mRewardsService.getUserDetails(credentials, updateLevelUP)
                                    .subscribeOn(Schedulers.io()))
                }
                .filter { userDetails -> userDetails != null }
                .map { userDetails -> userDetails!! }
    }
}

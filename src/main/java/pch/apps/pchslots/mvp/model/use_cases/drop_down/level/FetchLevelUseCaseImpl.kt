/*
 * Reads EMH credentials, then merges two RewardsService lookups: a cached copy, if one exists, and
 * a direct getUserDetails call. Subscribers may get up to two UserDetails, in whichever order the
 * io-scheduled branches finish. An error from either branch ends the merged stream.
 */
package pch.apps.pchslots.mvp.model.use_cases.drop_down.level

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable
import rx.schedulers.Schedulers

class FetchLevelUseCaseImpl(
  private val mSessionService: SessionService,
  private val mRewardsService: RewardsService
) : FetchLevelUseCase {
  /**
   * Both sources are built from the same EMH credentials: a cache lookup, and getUserDetails with
   * true, each given Schedulers.io().
   */
  override fun getUserDetails(): Observable<UserDetails> =
    mSessionService.getCredentials(SessionService.CredentialsType.EMH)
      .toObservable()
      .flatMap { userCredentials ->
        Observable.merge(
          mRewardsService.isUserDetailsCached(userCredentials)
            .flatMap { isCached ->
              if (isCached) {
                // Cached details may arrive before or after the fetched ones.
                mRewardsService.getUserDetailsCached(userCredentials)
              } else {
                // A null here stands for nothing cached, and the final filter drops it before
                // subscribers see it.
                Observable.just<UserDetails?>(null)
              }
            }
            .subscribeOn(Schedulers.io()),
          mRewardsService.getUserDetails(userCredentials, true).subscribeOn(Schedulers.io())
        )
      }
      .filter { userDetails -> userDetails != null }
}

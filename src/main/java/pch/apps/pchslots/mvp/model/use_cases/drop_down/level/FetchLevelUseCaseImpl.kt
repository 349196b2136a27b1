package pch.apps.pchslots.mvp.model.use_cases.drop_down.level

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails

import rx.Observable
import rx.internal.util.ScalarSynchronousObservable
import rx.schedulers.Schedulers

class FetchLevelUseCaseImpl(
  private val mSessionService: SessionService,
  private val mRewardsService: RewardsService
) : FetchLevelUseCase {
  /**
   * Both sources are built from the same EMH credentials: a cache lookup, and getUserDetails with
   * true, each given Schedulers.b().
   */
  override fun getUserDetails(): Observable<UserDetails> =
    mSessionService.getCredentials(SessionService.CredentialsType.EMH)
      .n()
      .c { userCredentials ->
        Observable.j(
          mRewardsService.isUserDetailsCached(userCredentials)
            .c { isCached ->
              if (isCached) {
                mRewardsService.getUserDetailsCached(userCredentials)
              } else {
                // The nullable type lets this branch emit a null placeholder when nothing is
                // cached. The predicate at the end is false for that null.
                ScalarSynchronousObservable<UserDetails?>(null)
              }
            }
            .p(Schedulers.b()),
          mRewardsService.getUserDetails(userCredentials, true).p(Schedulers.b())
        )
      }
      .a { userDetails -> userDetails != null }
}

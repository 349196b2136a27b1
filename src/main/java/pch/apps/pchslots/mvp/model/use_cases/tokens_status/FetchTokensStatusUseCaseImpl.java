/*
 * Produces a stream of user details for the EMH credentials by combining a cached copy with a
 * fresh fetch from the rewards service. Each credentials emission starts both lookups on the IO
 * scheduler and merges their results as they arrive. A subscriber can therefore see both the
 * cached and the fresh details, in either order.
 */
package pch.apps.pchslots.mvp.model.use_cases.tokens_status;

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService;
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService;
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails;

import rx.Observable;
import rx.schedulers.Schedulers;

public class FetchTokensStatusUseCaseImpl implements FetchTokensStatusUseCase {

    private SessionService mSessionService;
    private RewardsService mRewardsService;

    public FetchTokensStatusUseCaseImpl(SessionService sessionService, RewardsService rewardsService) {
        mSessionService = sessionService;
        mRewardsService = rewardsService;
    }

    @Override
    public Observable<UserDetails> getUserDetails() {
        // For each credential, merge subscribes to both branches at once. The cached branch emits
        // null when isUserDetailsCached reports false, and the final filter removes that null. An
        // error from either branch ends the whole stream.
        return mSessionService.getCredentials(SessionService.CredentialsType.EMH).toObservable()
                .flatMap((UserCredentials creds) -> Observable.merge(
                         mRewardsService.isUserDetailsCached(creds).flatMap((Boolean cached) ->
                            cached.booleanValue() ? mRewardsService.getUserDetailsCached(creds)
                                    : Observable.<UserDetails>just(null)
                         ).subscribeOn(Schedulers.io()),
                        mRewardsService.getUserDetails(creds, false).subscribeOn(Schedulers.io())
                ))
                .filter((UserDetails usl) -> usl != null);
    }

}

/*
 * Builds a stream of the user's details from EMH session credentials, combining a cached copy with
 * a server fetch. getUserDetails turns the credentials into an Observable, hands them to a
 * flatMap, and then drops null details. mergeUserDetails subscribes to the cache lookup and the
 * server request on the io scheduler and merges them. The cache lookup first asks the rewards
 * service whether details are cached and emits null when they are not. The static invoke methods
 * give outside code access to these private steps.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth;

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService;
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;
import pch.apps.pchslots.mvp.model.services.rewards.RewardsService;
import pch.apps.pchslots.mvp.model.services.rewards.UserDetails;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SetPasswordFetchUserDetailsUseCaseImpl implements SetPasswordFetchUserDetailsUseCase {
private SessionService mSessionService;
private RewardsService mRewardsService;

public SetPasswordFetchUserDetailsUseCaseImpl(SessionService sessionService, RewardsService rewardService) {
    mSessionService = sessionService;
    mRewardsService = rewardService;
}

public static Observable invokeResolveCachedUserDetails(SetPasswordFetchUserDetailsUseCaseImpl impl, UserCredentials userCredentials, Boolean isCached) {
    return impl.resolveCachedUserDetails(userCredentials, isCached);
}

public static Observable invokeMergeUserDetails(SetPasswordFetchUserDetailsUseCaseImpl impl, UserCredentials userCredentials) {
    return impl.mergeUserDetails(userCredentials);
}

public static Boolean invokeCheckUserDetailsPresent(UserDetails userDetails) {
    return checkUserDetailsPresent(userDetails);
}

private Observable <UserDetails> getUserDetailsCached(UserCredentials userCredentials) {
    return mRewardsService.isUserDetailsCached(userCredentials)
            .flatMap(isCached -> resolveCachedUserDetails(userCredentials, isCached));
}

private Observable <UserDetails> mergeUserDetails (UserCredentials userCredentials) {
    // The cached stream is built first and passed to Observable.merge ahead of the server stream,
    // which is requested with false.
    Observable<UserDetails> userDetailsObservableCache = getUserDetailsCached(userCredentials).
            subscribeOn(Schedulers.io());

    // Both streams subscribe on Schedulers.io and run concurrently. merge forwards items as they
    // arrive, so the server result may come before the cached one, and an error from either stream
    // ends the merged stream.
    Observable<UserDetails> userDetailsObservableServer = mRewardsService.getUserDetails(userCredentials,
            false).subscribeOn(Schedulers.io());
    return Observable.merge(userDetailsObservableCache, userDetailsObservableServer);
}


@Override public Observable <UserDetails> getUserDetails() {
    return mSessionService.getCredentials(SessionService.CredentialsType.EMH)
            .toObservable()
            .flatMap(new androidx.core.view.inputmethod.a_2<UserCredentials, Observable<UserDetails>>(this, 19)).
                filter(SetPasswordFetchUserDetailsUseCaseImpl::invokeCheckUserDetailsPresent);
}

private Observable <UserDetails> resolveCachedUserDetails(UserCredentials userCredentials, Boolean isCached) {
    // For example, isCached false emits a single null instead of completing empty, so the caller
    // gets one item either way.
    return isCached.booleanValue()
            ? mRewardsService.getUserDetailsCached(userCredentials)
            : Observable.<UserDetails>just(null);
}

private static Boolean checkUserDetailsPresent(UserDetails userDetails) {
    return userDetails != null;
}
}

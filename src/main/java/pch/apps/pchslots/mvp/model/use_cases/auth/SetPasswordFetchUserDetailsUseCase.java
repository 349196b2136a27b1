package pch.apps.pchslots.mvp.model.use_cases.auth;

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails;
import rx.Observable;

/**
 * The user's rewards details once a password is set: the cached copy, if any, then the server's.
 */
public interface SetPasswordFetchUserDetailsUseCase {
    Observable<UserDetails> getUserDetails();
}

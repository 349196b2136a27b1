package pch.apps.pchslots.mvp.model.use_cases.tokens_status;

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails;
import rx.Observable;

/**
 * The user's rewards details for the tokens status drop-down: the cached copy, if any, then the
 * server's.
 */
public interface FetchTokensStatusUseCase {
    Observable<UserDetails> getUserDetails();
}

/*
 * Exposes the user URL credentials map by delegating straight to the user details service.
 */
package pch.apps.pchslots.mvp.model.use_cases.user;

import java.util.HashMap;

import pch.apps.pchslots.mvp.model.services.user_details.UserDetailsService;

import rx.Observable;

public class FetchUserUrlCredentialsUseCaseImpl implements FetchUserUrlCredentialsUseCase {

    private UserDetailsService mUserDetailsService;

    public FetchUserUrlCredentialsUseCaseImpl(UserDetailsService userDetailsService) {
        mUserDetailsService = userDetailsService;
    }

    @Override
    public Observable<HashMap<String, String>> getUserUrlCredentials() {
        // No scheduler or transformation is added, so threading and emissions are exactly those of
        // the service's Observable.
        return mUserDetailsService.getUserUrlCredentials();
    }
}

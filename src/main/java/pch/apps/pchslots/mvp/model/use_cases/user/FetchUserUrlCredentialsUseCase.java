package pch.apps.pchslots.mvp.model.use_cases.user;

import java.util.HashMap;
import rx.Observable;

/**
 * The user's credentials as URL parameters, for pages opened in a web view.
 */
public interface FetchUserUrlCredentialsUseCase {
    Observable<HashMap<String, String>> getUserUrlCredentials();
}

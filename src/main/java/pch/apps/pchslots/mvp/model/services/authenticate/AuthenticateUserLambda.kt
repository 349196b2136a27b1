/*
 * Chooses the startup path from whether a session exists. With one, it loads the EMH credentials
 * and hands them to AuthenticateCredentialsLambda through AuthSessionDispatcher. Without one, it
 * only sets analytics and attribution data.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import rx.Single
import timber.log.Timber

internal class AuthenticateUserLambda(private val sessionService: SessionServiceImpl,
                                      private val checkHardCodedForbiddenSubCodeList: Boolean)
    : (Boolean) -> Single<out String> {

    override fun invoke(exists: Boolean) : Single<out String> {
        if (exists) {
            return sessionService.getCredentials(SessionService.CredentialsType.EMH)
                .flatMap(
                    AuthSessionDispatcher(3,
                        AuthenticateCredentialsLambda(sessionService,
                                                      checkHardCodedForbiddenSubCodeList)
                    )
                )
        } else {
            Timber.d("No existing session found")
            // The empty string is this branch's result, emitted once both updates complete, and
            // they run in the same order the login path uses.
            return sessionService
                    .setAnalyticsUserData()
                    .andThen(sessionService.setUserAttributionUserData())
                    .toSingle { "" }
        }
    }
}

/*
 * Runs the full login for a set of credentials. It authenticates them on the io scheduler,
 * processes the returned user details, then processes the resulting ticket string. It then sets
 * analytics and attribution data before emitting the constant "AUTHENTICATED". The detail and
 * ticket steps are wrapped in AuthSessionDispatcher, and any error ends the chain before later
 * steps run.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials
import rx.Single
import rx.schedulers.Schedulers
import timber.log.Timber

internal class AuthenticateCredentialsLambda(private val sessionService: SessionServiceImpl,
                                             private val checkHardCodedForbiddenSubCodeList: Boolean)
    : (UserCredentials) -> Single<out String> {

    override fun invoke(credentials: UserCredentials) : Single<out String> {
        Timber.d("Refreshing Auth ticket...")

        // null goes as the second argument; andThen starts the analytics update and then the
        // attribution update only after the ticket Completable completes, so neither runs for a
        // failed login.
        return sessionService.authenticateWithCredentials(credentials, null)
            .subscribeOn(Schedulers.io())
            .flatMap(
                AuthSessionDispatcher(4,
                    AuthenticateUserDetailsLambda(sessionService,
                                                  checkHardCodedForbiddenSubCodeList)
                )
            )
            .flatMapCompletable(
                AuthSessionDispatcher(5,
                    AuthenticateAuthTicketLambda(sessionService)
                )
            )
            .andThen(sessionService.setAnalyticsUserData())
            .andThen(sessionService.setUserAttributionUserData())
            .andThen(Single.just("AUTHENTICATED"))
    }
}

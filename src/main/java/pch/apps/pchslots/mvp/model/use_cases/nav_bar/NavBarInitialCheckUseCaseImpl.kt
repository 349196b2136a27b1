/*
 * Reports whether a session is active by turning the session service's single check into an
 * Observable of Boolean.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar

import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import rx.Observable

class NavBarInitialCheckUseCaseImpl(private val mSessionService: SessionService) : NavBarInitialCheckUseCase {

    override fun doCheck(): Observable<Boolean> {
        return mSessionService.isSessionActive().toObservable()
    }
}

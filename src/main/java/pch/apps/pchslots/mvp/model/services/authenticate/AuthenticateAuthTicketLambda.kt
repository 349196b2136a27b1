/*
 * Adapts a ticket string into the Completable from sessionService.processAuthTicket, so it can
 * serve as a flatMapCompletable step.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import rx.Completable

internal class AuthenticateAuthTicketLambda(private val sessionService: SessionServiceImpl) :
        (String) -> Completable {

    override fun invoke(authTicket: String): Completable {
        return sessionService.processAuthTicket(authTicket)
    }
}

/*
 * Turns an RxJava 1 Action1 error callback into a logging call on a held SessionServiceImpl, with
 * kind choosing login or session error logging.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import rx.functions.Action1;

public final class SessionErrorHandler implements Action1 {

    public final int kind;
    public final SessionServiceImpl service;

    public SessionErrorHandler(SessionServiceImpl service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Both branches cast the item to Throwable, so passing anything else throws
        // ClassCastException.
        switch (kind) {
            case 0:
                SessionServiceImpl.logLoginError(service, (Throwable) obj);
                return;
            default:
                SessionServiceImpl.logSessionError(service, (Throwable) obj);
                return;
        }
    }
}

/*
 * Wraps a SessionServiceImpl in an RxJava 1 Action0 whose no-argument call runs one of two cleanup
 * helpers on that service, chosen by kind.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import rx.functions.Action0;

public final class SessionCompletionAction implements Action0 {

    public final int kind;
    public final SessionServiceImpl service;

    public SessionCompletionAction(SessionServiceImpl service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override // rx.functions.Action0
    public void call() {
        // Only kind 0 resets guest analytics data; any other kind clears session state.
        switch (kind) {
            case 0:
                SessionServiceImpl$setAnalyticsUserData$1.resetGuestAnalyticsUserData(service);
                return;
            default:
                SessionServiceImpl.clearSessionState(service);
                return;
        }
    }
}

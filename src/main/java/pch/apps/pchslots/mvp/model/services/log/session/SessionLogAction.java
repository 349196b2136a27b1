/*
 * Serves two roles for one captured target. As a Function, apply passes the target cast to
 * Function1 and each input to SessionLogServiceImpl.invokeToCompletable and returns the result; as
 * an Action, run passes the target to one of two log methods picked by opCode.
 */
package pch.apps.pchslots.mvp.model.services.log.session;

import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import pch.apps.pchslots.mvp.model.services.authenticate.model.UserCredentials;

/**
 * Used as a mapping function over {@code target}, or as an action selected by {@code opCode}.
 */
public final class SessionLogAction implements Function, Action {
    public final int opCode;
    /**
     * Its runtime type must fit the role used, or the cast throws ClassCastException: Function1
     * for apply, UserCredentials for run with code 0, and SessionLogServiceImpl for run with any
     * other code.
     */
    public final Object target;

    private static final int OP_CODE_EVENT_ALREADY_SENT = 0;

    public SessionLogAction(Object target, int opCode) {
        this.opCode = opCode;
        this.target = target;
    }

    @Override
    public Object apply(Object p1) {
        return SessionLogServiceImpl.invokeToCompletable((Function1) target, p1);
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_EVENT_ALREADY_SENT:
                SessionLogServiceImpl$onInstallForEmailEvent$1.logEventAlreadySent(
                        (UserCredentials) target);
                break;
            default:
                SessionLogServiceImpl.logForbiddenUserDialogShown((SessionLogServiceImpl) target);
                break;
        }
    }
}

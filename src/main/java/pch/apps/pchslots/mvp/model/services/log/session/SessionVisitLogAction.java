/*
 * Captures a set of visit and session properties and, on run, passes them to
 * SessionLogServiceImpl.logAccountUpgrade or logSignIn. The constructor used fixes opCode, 0 for
 * the account upgrade form and 1 for the sign-in form, so the cast of payload in run always
 * matches what that constructor stored.
 */
package pch.apps.pchslots.mvp.model.services.log.session;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.authenticate.model.PersonalUserSessionProperties;
import pch.apps.pchslots.mvp.model.services.log.BaseLogService;
import pch.apps.pchslots.mvp.model.services.log.session.model.PCHUserSessionProperties;
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties;
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties;

/**
 * Runs the account upgrade or sign-in log call, depending on the constructor used.
 */
public final class SessionVisitLogAction implements Action {
    public final int opCode;
    public final SessionLogServiceImpl service;
    public final VisitEventProperties visitEvent;
    /**
     * Passed unchanged as the third argument of both log methods, and this class never reads it.
     */
    public final boolean flag;
    public final PCHUserSessionProperties pchProps;
    public final PersonalUserSessionProperties personalProps;
    public final SdkProperties sdkProps;
    public final BaseLogService.CentralBusinessLocationType type;
    /**
     * Shared slot for the one argument the two forms differ in: a String for the account upgrade
     * and a SignInMethod for sign-in.
     */
    public final Object payload;

    private static final int OP_CODE_LOG_ACCOUNT_UPGRADE = 0;
    private static final int OP_CODE_LOG_SIGN_IN = 1;

    /**
     * Account upgrade form, whose trailing String is stored in payload and cast back to String in
     * run.
     */
    public SessionVisitLogAction(
            final SessionLogServiceImpl service,
            final VisitEventProperties visitEvent,
            final boolean flag,
            final PCHUserSessionProperties pchProps,
            final PersonalUserSessionProperties personalProps,
            final SdkProperties sdkProps,
            final BaseLogService.CentralBusinessLocationType type,
            final String extra) {
        this.opCode = OP_CODE_LOG_ACCOUNT_UPGRADE;
        this.service = service;
        this.visitEvent = visitEvent;
        this.flag = flag;
        this.pchProps = pchProps;
        this.personalProps = personalProps;
        this.sdkProps = sdkProps;
        this.type = type;
        this.payload = extra;
    }

    /**
     * Sign-in form, where SdkProperties comes before the two session property objects to match the
     * argument order of logSignIn. The upgrade form passes it after them.
     */
    public SessionVisitLogAction(
            final SessionLogServiceImpl service,
            final VisitEventProperties visitEvent,
            final boolean flag,
            final SdkProperties sdkProps,
            final PCHUserSessionProperties pchProps,
            final PersonalUserSessionProperties personalProps,
            final SessionLogService.SignInMethod payload,
            final BaseLogService.CentralBusinessLocationType type) {
        this.opCode = OP_CODE_LOG_SIGN_IN;
        this.service = service;
        this.visitEvent = visitEvent;
        this.flag = flag;
        this.sdkProps = sdkProps;
        this.pchProps = pchProps;
        this.personalProps = personalProps;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public void run() {
        // The constructors can set only codes 0 and 1, so the default branch covers exactly the
        // sign-in case.
        switch (opCode) {
            case OP_CODE_LOG_ACCOUNT_UPGRADE:
                SessionLogServiceImpl.logAccountUpgrade(
                        service,
                        visitEvent,
                        flag,
                        pchProps,
                        personalProps,
                        sdkProps,
                        type,
                        (String) payload);
                break;
            default:
                SessionLogServiceImpl.logSignIn(
                        service,
                        visitEvent,
                        flag,
                        sdkProps,
                        pchProps,
                        personalProps,
                        (SessionLogService.SignInMethod) payload,
                        type);
        }
    }
}

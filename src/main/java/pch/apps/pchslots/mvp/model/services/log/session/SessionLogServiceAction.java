/*
 * Captures one session or slots log request. On run, it casts its loosely typed fields back to the
 * types the chosen static method needs and calls that method on SessionLogServiceImpl or
 * SlotsLogServiceImpl. The general constructor takes opCode from the caller. The three typed
 * constructors fix it at 0 (install), 3 (unrecognized visit) or 4 (registration or sign-in modal
 * shown), so their argument types always match the casts in run. Codes 1, 2 and 5, and any other
 * value, can be set only through the general constructor.
 */
package pch.apps.pchslots.mvp.model.services.log.session;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;
import pch.apps.pchslots.mvp.model.services.log.session.model.SdkProperties;
import pch.apps.pchslots.mvp.model.services.log.session.model.VisitEventProperties;
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogServiceImpl;
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsGameEventProperties;
import pch.apps.pchslots.mvp.model.services.log.slots.model.SlotsTournamentEventProperties;
import pch.apps.pchslots.mvp.model.use_cases.deeplink.model.PromoOptionalData;

/**
 * Runs the session or slots log call selected by {@code opCode}.
 */
public final class SessionLogServiceAction implements Action {
    public final int opCode;
    /**
     * Declared as BaseLogService, but run casts it to SessionLogServiceImpl for codes 0 to 4 and
     * to SlotsLogServiceImpl for 5 and the default. The instance passed must therefore be of the
     * matching class, or run throws ClassCastException.
     */
    public final BaseLogService service;
    /**
     * Expected type depends on opCode. For codes 0 through 5 and then the default, it is in turn
     * String, UserReactivationDay, UserReturnedDay, VisitEventProperties, ModalType,
     * SlotsTournamentEventProperties and SlotsGameEventProperties.
     */
    public final Object payload;
    public final BaseLogService.CentralBusinessLocationType type;
    public final String text;
    /**
     * Held as Object because the constructors store a PromoOptionalData, String, SdkProperties or
     * ModalSource here, and run casts it back according to opCode.
     */
    public final Object extra;

    private static final int OP_CODE_LOG_INSTALL = 0;
    private static final int OP_CODE_LOG_USER_REACTIVATION = 1;
    private static final int OP_CODE_LOG_USER_RETURNED = 2;
    private static final int OP_CODE_LOG_UNRECOGNIZED_VISIT = 3;
    private static final int OP_CODE_LOG_REGISTRATION = 4;
    private static final int OP_CODE_TOURNAMENT_COMPLETED = 5;

    /**
     * Its extra parameter is a PromoOptionalData, which matches the casts in branches 1, 2, 5 and
     * the default. Branches 0, 3 and 4 cast extra to String, SdkProperties and ModalSource, and
     * the typed constructors below cover those codes with those types.
     */
    public SessionLogServiceAction(
            final BaseLogService service,
            final Object payload,
            final BaseLogService.CentralBusinessLocationType type,
            final String text,
            final PromoOptionalData extra,
            int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.payload = payload;
        this.type = type;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Install form, whose parameter order text, payload, extra differs from the general
     * constructor's. All three strings land in the fields that the install branch casts back to
     * String.
     */
    public SessionLogServiceAction(
            final SessionLogServiceImpl service,
            final String text,
            final String payload,
            final String extra,
            final BaseLogService.CentralBusinessLocationType type) {

        this.opCode = OP_CODE_LOG_INSTALL;
        this.service = service;
        this.text = text;
        this.payload = payload;
        this.extra = extra;
        this.type = type;
    }

    /**
     * Unrecognized visit form, in which the SdkProperties argument is kept in extra.
     */
    public SessionLogServiceAction(
            final SessionLogServiceImpl service,
            final VisitEventProperties payload,
            final BaseLogService.CentralBusinessLocationType type,
            final SdkProperties extra,
            final String text) {
        this.opCode = OP_CODE_LOG_UNRECOGNIZED_VISIT;
        this.service = service;
        this.payload = payload;
        this.type = type;
        this.extra = extra;
        this.text = text;
    }

    /**
     * Registration form, in which ModalType goes into payload and ModalSource into extra.
     */
    public SessionLogServiceAction(
            final SessionLogServiceImpl service,
            final SessionLogService.ModalType payload,
            final String text,
            final SessionLogService.ModalSource extra,
            final BaseLogService.CentralBusinessLocationType type) {

        this.opCode = OP_CODE_LOG_REGISTRATION;
        this.service = service;
        this.payload = payload;
        this.text = text;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_LOG_INSTALL:
                SessionLogServiceImpl.logInstall(
                        (SessionLogServiceImpl) service,
                        text,
                        (String) payload,
                        (String) extra,
                        type);
                break;
            case OP_CODE_LOG_USER_REACTIVATION:
                SessionLogServiceImpl.logUserReactivation(
                        (SessionLogServiceImpl) service,
                        (SessionLogService.UserReactivationDay) payload,
                        type,
                        text,
                        (PromoOptionalData) extra);
                break;
            case OP_CODE_LOG_USER_RETURNED:
                SessionLogServiceImpl.logUserReturned(
                        (SessionLogServiceImpl) service,
                        (SessionLogService.UserReturnedDay) payload,
                        type,
                        text,
                        (PromoOptionalData) extra);
                break;
            case OP_CODE_LOG_UNRECOGNIZED_VISIT:
                SessionLogServiceImpl.logUnRecognizedVisit(
                        (SessionLogServiceImpl) service,
                        (VisitEventProperties) payload,
                        type,
                        (SdkProperties) extra,
                        text);
                break;
            case OP_CODE_LOG_REGISTRATION:
                SessionLogServiceImpl.logRegistrationOrSignInModalShown(
                        (SessionLogServiceImpl) service,
                        (SessionLogService.ModalType) payload,
                        text,
                        (SessionLogService.ModalSource) extra,
                        type);
                break;
            case OP_CODE_TOURNAMENT_COMPLETED:
                SlotsLogServiceImpl.runTournamentComplete(
                        (SlotsLogServiceImpl) service,
                        (SlotsTournamentEventProperties) payload,
                        type,
                        text,
                        (PromoOptionalData) extra);
                break;
            // Any code above 5 or below 0, such as 6, logs a completed game, and service must then
            // be a SlotsLogServiceImpl.
            default:
                SlotsLogServiceImpl.runGameComplete(
                        (SlotsLogServiceImpl) service,
                        (SlotsGameEventProperties) payload,
                        type,
                        text,
                        (PromoOptionalData) extra);
                break;
        }
    }
}

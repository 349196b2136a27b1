/*
 * Captures a location type and an id string. On run, it logs through SweepsLogServiceImpl that the
 * sweep pop-up was shown when opCode is 0, or that it was accepted for any other value.
 */
package pch.apps.pchslots.mvp.model.services.log.sweeps;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;

/**
 * Runs the sweeps pop-up log call selected by {@code opCode}.
 */
public final class SweepsTextAction implements Action {
    public final int opCode;
    public final SweepsLogServiceImpl service;
    public final BaseLogService.CentralBusinessLocationType type;
    /**
     * Forwarded as is to whichever pop-up method runs, the same value in both branches.
     */
    public final String id;

    private static final int OP_CODE_SWEEP_POP_UP_SHOWN = 0;

    public SweepsTextAction(
            final SweepsLogServiceImpl service,
            final BaseLogService.CentralBusinessLocationType type,
            final String id,
            final int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.type = type;
        this.id = id;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_SWEEP_POP_UP_SHOWN:
                SweepsLogServiceImpl.logSweepPopUpShown(service, type, id);
                break;
            // Covers every code other than 0, for example 1.
            default:
                SweepsLogServiceImpl.logSweepPopupAccepted(service, type, id);
                break;
        }
    }
}

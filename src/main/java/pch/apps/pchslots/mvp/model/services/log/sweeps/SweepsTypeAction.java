/*
 * Holds only the service and a location type. On run, it logs through SweepsLogServiceImpl that
 * three sweeps were completed when opCode is 0, or that the sweep wall was completed for any other
 * value.
 */
package pch.apps.pchslots.mvp.model.services.log.sweeps;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;

/**
 * Runs the sweeps completion log call selected by {@code opCode}.
 */
public final class SweepsTypeAction implements Action {
    public final int opCode;
    public final SweepsLogServiceImpl service;
    /**
     * The only argument, besides the service, that both log methods receive.
     */
    public final BaseLogService.CentralBusinessLocationType type;

    private static final int OP_CODE_THREE_SWEEPS_COMPLETED = 0;

    public SweepsTypeAction(
            final SweepsLogServiceImpl service,
            final BaseLogService.CentralBusinessLocationType type,
            final int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.type = type;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_THREE_SWEEPS_COMPLETED:
                SweepsLogServiceImpl.logThreeSweepsCompleted(service, type);
                break;
            // Any code other than 0, such as 1 or -1, logs the sweep wall completion.
            default:
                SweepsLogServiceImpl.logSweepWallCompleted(service, type);
                break;
        }
    }
}

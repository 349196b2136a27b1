/*
 * Stores a location type, a text value and a sweep source. On run, it calls
 * SweepsLogServiceImpl.logSweepsStart for opCode 0 or logSweepsComplete for every other value,
 * passing the same three arguments after the service.
 */
package pch.apps.pchslots.mvp.model.services.log.sweeps;

import io.reactivex.functions.Action;

import pch.apps.pchslots.mvp.model.services.log.BaseLogService;

/**
 * Runs the sweeps start or complete log call selected by {@code opCode}.
 */
public final class SweepsSourceAction implements Action {
    public final int opCode;
    public final SweepsLogServiceImpl service;
    public final BaseLogService.CentralBusinessLocationType type;
    public final String text;
    /**
     * Passed as the last argument in both branches, so start and complete events carry the same
     * source.
     */
    public final SweepsLogService.SweepSource source;

    private static final int OP_CODE_SWEEP_START = 0;

    public SweepsSourceAction(
            final SweepsLogServiceImpl service,
            final BaseLogService.CentralBusinessLocationType type,
            final String text,
            final SweepsLogService.SweepSource source,
            final int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.type = type;
        this.text = text;
        this.source = source;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_SWEEP_START:
                SweepsLogServiceImpl.logSweepsStart(service, type, text, source);
                break;
            // Any code but 0, such as 1 or 5, logs completion.
            default:
                SweepsLogServiceImpl.logSweepsComplete(service, type, text, source);
                break;
        }
    }
}

/*
 * On run, hands the service and map to one of two static methods on
 * TrackMailOptInsLogServiceImpl$trackMailOptIns$1. opCode 0 selects the first method and any other
 * value selects the second.
 */
package pch.apps.pchslots.mvp.model.services.log.mail_opt_in;

import io.reactivex.functions.Action;

import java.util.HashMap;

/**
 * Runs the mail opt-in log call selected by {@code opCode}.
 */
public final class TrackMailOptInsAction implements Action {
    public final int opCode;
    public final TrackMailOptInsLogServiceImpl service;
    /**
     * Raw map stored by reference, so entries put into it after construction are still seen when
     * run executes.
     */
    public final HashMap map;

    private static final int OP_CODE_PCH_COM = 0;

    public TrackMailOptInsAction(TrackMailOptInsLogServiceImpl service, HashMap map, int opCode) {
        this.opCode = opCode;
        this.service = service;
        this.map = map;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_PCH_COM:
                TrackMailOptInsLogServiceImpl$trackMailOptIns$1.logPchcomEmailOptIn(service, map);
                break;
            default:
                TrackMailOptInsLogServiceImpl$trackMailOptIns$1.logBlingoEmailOptIn(service, map);
                break;
        }
    }
}

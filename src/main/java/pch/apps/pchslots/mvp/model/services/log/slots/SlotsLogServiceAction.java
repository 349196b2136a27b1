/*
 * On run, passes the stored service and long amount to
 * SlotsLogServiceImpl.runSetSlotMachineInitTime when opCode is 0. For any other value it calls
 * runSlotMachineSetUpTimeCalculated instead.
 */
package pch.apps.pchslots.mvp.model.services.log.slots;

import io.reactivex.functions.Action;

/**
 * Runs the slot machine timing log call selected by {@code opCode}.
 */
public final class SlotsLogServiceAction implements Action {
    public final int opCode;
    public final SlotsLogServiceImpl service;
    /**
     * Handed to either method unchanged, with no conversion or range check in this class.
     */
    public final long amount;

    private static final int OP_CODE_SET_SLOT_MACHINE_INIT_TIME = 0;

    public SlotsLogServiceAction(
            final SlotsLogServiceImpl service,
            final long amount,
            final int opCode) {

        this.opCode = opCode;
        this.service = service;
        this.amount = amount;
    }

    @Override
    public void run() {
        switch (opCode) {
            case OP_CODE_SET_SLOT_MACHINE_INIT_TIME:
                SlotsLogServiceImpl.runSetSlotMachineInitTime(service, amount);
                break;
            default:
                SlotsLogServiceImpl.runSlotMachineSetUpTimeCalculated(service, amount);
                break;
        }
    }
}

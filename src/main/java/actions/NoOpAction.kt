package actions

import pch.apps.pchslots.eventbus.slot_machine.SlotsMachineEventBus
import rx.functions.Action0

/**
 * The termination action of the event buses' UnicastSubjects, told apart by [kind]. The slot
 * machine bus's (2) ends when its one subscriber, a machine's presenter, leaves: the bus is
 * dropped, so the next machine subscribes to a new one.
 */
class NoOpAction(val kind: Int) : Action0 {
    override fun call() {
        if (kind == 2) SlotsMachineEventBus.instance = null
    }
}

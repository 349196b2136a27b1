/*
 * Bundles a spin's outcome type, tournament status, event and round number; every field is
 * nullable and defaults to null.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView

data class AfterSpinResult(
        val afterSpinType: AfterSpinType? = null,
        val tournamentStatus: SlotMachinesView.TournamentStatus? = null,
        val slotsMachineEvent: SlotMachineEvent? = null,
        var roundNumber: Int? = null
)

/*
 * Declares a single operation that sets up a slot machine from the current action, content path
 * and pre-init data. Results arrive as an Observable of MachineInitData, and currentAction and
 * actionName may be null.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Observable
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.MachineInitData
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.PreInitMachineData
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

interface InitMachineUseCase {
    fun initSlotMachine(currentAction: Action?,
                        actionName: String?,
                        slotsContentPath: String,
                        centerIndicator: Int,
                        isSweepstakesAvailable: Boolean,
                        additionalData: PreInitMachineData): Observable<MachineInitData>
}

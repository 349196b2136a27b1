/*
 * Implements the load-time use case by passing the time to the log service's set-up-time callback
 * and returning that Completable unchanged.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService

class SetSlotMachineLoadTimeUseCaseImpl(private val slotsLogService: SlotsLogService) : SetSlotMachineLoadTimeUseCase {
    override fun setTime(time: Long): Completable =
        slotsLogService.onSlotMachineSetUpTimeCalculated(time)
}

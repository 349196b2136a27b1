/*
 * Implements the init-time use case by handing the given time straight to the slots log service
 * and returning its Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService

class SetSlotMachineInitTimeUseCaseImpl(private val slotsLogService: SlotsLogService) : SetSlotMachineInitTimeUseCase {
    override fun setTime(time: Long): Completable =
        slotsLogService.setSlotMachineInitTime(time)
}

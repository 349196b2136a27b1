/*
 * Contract for recording a slot machine load time, with completion reported through a Completable.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Completable

interface SetSlotMachineLoadTimeUseCase {
    fun setTime(time: Long): Completable
}

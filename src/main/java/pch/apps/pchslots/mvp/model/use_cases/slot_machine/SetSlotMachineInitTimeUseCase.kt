/*
 * Declares storing a Long time, reporting only completion or an error.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine

import io.reactivex.Completable

interface SetSlotMachineInitTimeUseCase {
    fun setTime(time: Long): Completable
}

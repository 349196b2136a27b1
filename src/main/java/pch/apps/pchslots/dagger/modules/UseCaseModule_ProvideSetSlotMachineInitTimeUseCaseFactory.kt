/*
 * Provides SetSlotMachineInitTimeUseCase, backed by SetSlotMachineInitTimeUseCaseImpl over the
 * slots log service.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineInitTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineInitTimeUseCaseImpl

class UseCaseModule_ProvideSetSlotMachineInitTimeUseCaseFactory(
    val module: UseCaseModule,
    val slotsLogService: Provider<SlotsLogService>
) : Provider<SetSlotMachineInitTimeUseCase> {

    /**
     * Resolves the slots log provider on every call and wraps it in a new implementation, so each
     * call yields a distinct instance.
     */
    override fun get(): SetSlotMachineInitTimeUseCase {
        return SetSlotMachineInitTimeUseCaseImpl(slotsLogService.get())
    }
}

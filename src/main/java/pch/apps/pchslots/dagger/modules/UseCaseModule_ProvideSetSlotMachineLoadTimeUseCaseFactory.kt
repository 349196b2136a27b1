/*
 * Provides SetSlotMachineLoadTimeUseCase, backed by SetSlotMachineLoadTimeUseCaseImpl over the
 * slots log service, in the same form as the init time factory.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineLoadTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineLoadTimeUseCaseImpl

class UseCaseModule_ProvideSetSlotMachineLoadTimeUseCaseFactory(
    val module: UseCaseModule,
    val slotsLogService: Provider<SlotsLogService>
) : Provider<SetSlotMachineLoadTimeUseCase> {

    /**
     * The log service is taken from its provider when get() runs, not when the factory is built,
     * and each call builds a new implementation.
     */
    override fun get(): SetSlotMachineLoadTimeUseCase {
        return SetSlotMachineLoadTimeUseCaseImpl(slotsLogService.get())
    }
}

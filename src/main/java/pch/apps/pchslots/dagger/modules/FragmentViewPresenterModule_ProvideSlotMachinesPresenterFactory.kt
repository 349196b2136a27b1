/*
 * Supplies a SlotMachinesPresenter by wiring seventeen injected providers into a new
 * SlotMachinesPresenterImpl. These cover preferences, tournament and app data services, time, slot
 * logging, and the slot machine, game tracking, sweep and analytics use cases. The constructor
 * only captures the module and the providers. Every dependency is resolved inside get, so building
 * this factory pulls nothing from the graph. Adding or reordering a presenter dependency means
 * changing the constructor parameters, the matching field, the init assignment and the argument
 * position in get together.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider

import pch.apps.libraries.utils.time.MyTrueTime
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.slots.SlotsLogService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.DrasaTixUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackGameCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.TrackTournamentCompleteUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.CheckForPendingEndGameUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.GetAfterSpinActionUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.InitMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineInitTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SetSlotMachineLoadTimeUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.SpinMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCase
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenter
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenterImpl
import pch.apps.pchslots.persistence.disk.app_pref.AppPref

class FragmentViewPresenterModule_ProvideSlotMachinesPresenterFactory(
    module: FragmentViewPresenterModule,
    pathHelper: Provider<ActionPathHelper>,
    appPref: Provider<AppPref>,
    tournamentService: Provider<TournamentService>,
    appDataService: Provider<AppDataService>,
    myTrueTime: Provider<MyTrueTime>,
    slotsLogService: Provider<SlotsLogService>,
    trackGameCompleteUseCase: Provider<TrackGameCompleteUseCase>,
    trackTournamentCompleteUseCase: Provider<TrackTournamentCompleteUseCase>,
    initMachineUseCase: Provider<InitMachineUseCase>,
    spinMachineUseCase: Provider<SpinMachineUseCase>,
    getAfterSpinActionUseCase: Provider<GetAfterSpinActionUseCase>,
    getNextAvailableSweepUseCase: Provider<GetNextAvailableSweepUseCase>,
    checkForPendingEndGameUseCase: Provider<CheckForPendingEndGameUseCase>,
    drasaTixUseCase: Provider<DrasaTixUseCase>,
    uiTapUseCase: Provider<UITapUseCase>,
    setSlotMachineInitTimeUseCase: Provider<SetSlotMachineInitTimeUseCase>,
    setSlotMachineLoadTimeUseCase: Provider<SetSlotMachineLoadTimeUseCase>
) : Provider<SlotMachinesPresenter> {
    /**
     * Held alongside the providers but not read by get. Presenter construction does not depend on
     * any module state.
     */
    @JvmField val module: FragmentViewPresenterModule
    @JvmField val pathHelper: Provider<ActionPathHelper>
    @JvmField val appPref: Provider<AppPref>
    @JvmField val tournamentService: Provider<TournamentService>
    @JvmField val appDataService: Provider<AppDataService>
    /**
     * Time source handed to the presenter as-is. This factory makes no assumption about how that
     * source obtains its time.
     */
    @JvmField val myTrueTime: Provider<MyTrueTime>
    @JvmField val slotsLogService: Provider<SlotsLogService>
    @JvmField val trackGameCompleteUseCase: Provider<TrackGameCompleteUseCase>
    @JvmField val trackTournamentCompleteUseCase: Provider<TrackTournamentCompleteUseCase>
    @JvmField val initMachineUseCase: Provider<InitMachineUseCase>
    @JvmField val spinMachineUseCase: Provider<SpinMachineUseCase>
    @JvmField val getAfterSpinActionUseCase: Provider<GetAfterSpinActionUseCase>
    @JvmField val getNextAvailableSweepUseCase: Provider<GetNextAvailableSweepUseCase>
    @JvmField val checkForPendingEndGameUseCase: Provider<CheckForPendingEndGameUseCase>
    @JvmField val drasaTixUseCase: Provider<DrasaTixUseCase>
    @JvmField val uiTapUseCase: Provider<UITapUseCase>
    @JvmField val setSlotMachineInitTimeUseCase: Provider<SetSlotMachineInitTimeUseCase>
    @JvmField val setSlotMachineLoadTimeUseCase: Provider<SetSlotMachineLoadTimeUseCase>
    /**
     * Resolves all seventeen providers, in argument order, before the presenter constructor runs.
     * If any provider throws, no presenter is created and the exception reaches the caller. The
     * argument order must match SlotMachinesPresenterImpl's constructor exactly. Several
     * neighbouring parameters have distinct types, so the compiler catches a swap between them,
     * but a new dependency must still be placed in the correct slot.
     */
    override fun get(): SlotMachinesPresenter {
        return SlotMachinesPresenterImpl(
            pathHelper.get(),
            appPref.get(),
            tournamentService.get(),
            appDataService.get(),
            myTrueTime.get(),
            slotsLogService.get(),
            trackGameCompleteUseCase.get(),
            trackTournamentCompleteUseCase.get(),
            initMachineUseCase.get(),
            spinMachineUseCase.get(),
            getAfterSpinActionUseCase.get(),
            getNextAvailableSweepUseCase.get(),
            checkForPendingEndGameUseCase.get(),
            drasaTixUseCase.get(),
            uiTapUseCase.get(),
            setSlotMachineInitTimeUseCase.get(),
            setSlotMachineLoadTimeUseCase.get()
        )
    }

    /**
     * Assigns every constructor argument to its same-named field. The fields are vals, so this
     * block is their only assignment. A parameter added to the constructor without a matching line
     * here would leave that field unassigned and fail to compile.
     */
    init {
        this.module = module
        this.pathHelper = pathHelper
        this.appPref = appPref
        this.tournamentService = tournamentService
        this.appDataService = appDataService
        this.myTrueTime = myTrueTime
        this.slotsLogService = slotsLogService
        this.trackGameCompleteUseCase = trackGameCompleteUseCase
        this.trackTournamentCompleteUseCase = trackTournamentCompleteUseCase
        this.initMachineUseCase = initMachineUseCase
        this.spinMachineUseCase = spinMachineUseCase
        this.getAfterSpinActionUseCase = getAfterSpinActionUseCase
        this.getNextAvailableSweepUseCase = getNextAvailableSweepUseCase
        this.checkForPendingEndGameUseCase = checkForPendingEndGameUseCase
        this.drasaTixUseCase = drasaTixUseCase
        this.uiTapUseCase = uiTapUseCase
        this.setSlotMachineInitTimeUseCase = setSlotMachineInitTimeUseCase
        this.setSlotMachineLoadTimeUseCase = setSlotMachineLoadTimeUseCase
    }
}

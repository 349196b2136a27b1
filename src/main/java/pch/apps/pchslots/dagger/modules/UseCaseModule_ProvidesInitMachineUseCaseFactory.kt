/*
 * Supplies InitMachineUseCase instances through the javax.inject.Provider contract. The
 * constructor only stores four dependency providers, and nothing is resolved until get(). At that
 * point get() asks each provider for its value and hands the four results to a new
 * InitMachineUseCaseImpl.
 */
package pch.apps.pchslots.dagger.modules

import javax.inject.Provider
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.slot_machine.SlotMachinesService
import pch.apps.pchslots.mvp.model.services.tournament.TournamentService
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.InitMachineUseCase
import pch.apps.pchslots.mvp.model.use_cases.slot_machine.InitMachineUseCaseImpl

class UseCaseModule_ProvidesInitMachineUseCaseFactory(
  path: UseCaseModule,
  sessionServiceProvider: Provider<SessionService>,
  slotMachinesServiceProvider: Provider<SlotMachinesService>,
  tournamentServiceProvider: Provider<TournamentService>,
  appDataServiceProvider: Provider<AppDataService>
) : Provider<InitMachineUseCase> {
  val module: UseCaseModule

  val sessionServiceProvider: Provider<SessionService>

  val slotMachinesServiceProvider: Provider<SlotMachinesService>

  val tournamentServiceProvider: Provider<TournamentService>

  val appDataServiceProvider: Provider<AppDataService>

  init {
    this.module = path
    this.sessionServiceProvider = sessionServiceProvider
    this.slotMachinesServiceProvider = slotMachinesServiceProvider
    this.tournamentServiceProvider = tournamentServiceProvider
    this.appDataServiceProvider = appDataServiceProvider
  }

  /**
   * Every call builds a new implementation. Arguments evaluate left to right, so the session, slot
   * machine, tournament and app data providers are queried in that order. An exception from any of
   * them ends the call before a use case exists.
   */
  override fun get() = InitMachineUseCaseImpl(
    sessionServiceProvider.get(), slotMachinesServiceProvider.get(), tournamentServiceProvider.get(),
    appDataServiceProvider.get()
  )
}

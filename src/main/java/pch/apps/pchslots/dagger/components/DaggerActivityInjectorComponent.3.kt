package pch.apps.pchslots.dagger.components

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider

import pch.apps.pchslots.dagger.modules.ActionPathModule
import pch.apps.pchslots.dagger.modules.ActivityModule
import pch.apps.pchslots.dagger.modules.AnalyticsModule
import pch.apps.pchslots.dagger.modules.ControllersModule
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideHomePresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideRewardDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideRewardedVideoTokenAwardPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideScenarioDetailPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideSweepstakesWallPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTokenAwardedPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideTokensStatusDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUnrecognizedPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentPresentersModule_ProvideVipStatusPresenterFactory
import pch.apps.pchslots.dagger.modules.FragmentViewPresenterModule
import pch.apps.pchslots.dagger.modules.FragmentViewPresenterModule_ProvideSlotMachinesPresenterFactory
import pch.apps.pchslots.dagger.modules.PresentersModule
import pch.apps.pchslots.dagger.modules.UseCaseModule
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.tokens_status.TokensStatusDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter
import pch.apps.pchslots.mvp.presenter.drop_down.vip.VipStatusPresenter
import pch.apps.pchslots.mvp.presenter.home.HomePresenter
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenter
import pch.apps.pchslots.mvp.presenter.sweeps.FullScreenSweepPresenterImpl
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenter
import pch.apps.pchslots.mvp.presenter.unrecognized.UnrecognizedPresenter
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.drop_down.TokensStatusDropDownFragment
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchslots.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchslots.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchslots.ui.home.HomeFragment
import pch.apps.pchslots.ui.slot_machine.SlotMachineCustomView
import pch.apps.pchslots.ui.slot_machine.SlotMachineFragment
import pch.apps.pchslots.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchslots.ui.unrecognized.UnrecognizedFragment

/**
 * Holds the component Builder and the fragment and fragment-view component implementations. Both
 * implementations draw every dependency from one
 * `DaggerActivityInjectorComponent$ActivityInjectorComponentImpl`.
 */
class DaggerActivityInjectorComponent {
    class Builder {

        var presentersModule: PresentersModule? = null
        var activityModule: ActivityModule? = null
        var controllersModule: ControllersModule? = null
        var actionPathModule: ActionPathModule? = null
        var analyticsModule: AnalyticsModule? = null
        var useCaseModule: UseCaseModule? = null
        var baseApplicationComponent: BaseApplicationComponent? = null

        /**
         * Five modules get a default instance when unset; ActivityModule and
         * BaseApplicationComponent have no default and must be supplied. Defaults are written back
         * into the builder fields, so a second build() on the same Builder reuses those module
         * instances.
         */
        fun build(): ActivityInjectorComponent {
            if (presentersModule == null) {
                this.presentersModule = PresentersModule()
            }
            // Checked before the remaining defaults are filled in. If this check does not throw on
            // a null module, the `!!` in the return still does, so build() never yields a
            // component without an ActivityModule.
            Preconditions.checkBuilderRequirement(activityModule, ActivityModule::class.java)
            if (controllersModule == null) {
                this.controllersModule = ControllersModule()
            }
            if (actionPathModule == null) {
                this.actionPathModule = ActionPathModule()
            }
            if (analyticsModule == null) {
                this.analyticsModule = AnalyticsModule()
            }
            if (useCaseModule == null) {
                this.useCaseModule = UseCaseModule()
            }
            // Same rule as ActivityModule: there is no default, and a null value fails at this
            // check or at the `!!` below.
            Preconditions.checkBuilderRequirement(baseApplicationComponent, BaseApplicationComponent::class.java)
            // The `!!` on the five defaulted modules cannot fail, because each was assigned above
            // when null.
            return `DaggerActivityInjectorComponent$ActivityInjectorComponentImpl`(presentersModule!!, activityModule!!, controllersModule!!, actionPathModule!!, analyticsModule!!, useCaseModule!!, baseApplicationComponent!!)
        }
    }

    /**
     * Every instance creates its own FragmentPresentersModule and its own set of presenter
     * providers. Two instances built on the same activity component do not share these providers.
     */
    internal class FragmentInjectorComponentImpl(private val activityComponent: `DaggerActivityInjectorComponent$ActivityInjectorComponentImpl`) : FragmentInjectorComponent {
        /**
         * Must stay above the provider properties. Kotlin runs property initializers and init
         * blocks in textual order, and each provider below reads this field. If it were declared
         * after them, they would read it before assignment (null on the JVM).
         */
        private val presentersModule: FragmentPresentersModule = FragmentPresentersModule()

        private val unrecognizedPresenter: Provider<UnrecognizedPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUnrecognizedPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.uiTapUseCase))

        private val userLevelDropDownPresenter: Provider<UserLevelDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.fetchLevelUseCase, activityComponent.fetchRewardsUrlUseCase))

        private val userLevelUpDropDownPresenter: Provider<UserLevelUpDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideUserLevelUpDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.levelUpUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        private val rewardsDropDownPresenter: Provider<RewardsDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideRewardDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.rewardsDropDownUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        private val vipStatusPresenter: Provider<VipStatusPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideVipStatusPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.vipService))

        private val tokenAwardedPresenter: Provider<TokenAwardedPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTokenAwardedPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.sessionService))

        private val tokensStatusDropDownPresenter: Provider<TokensStatusDropDownPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTokensStatusDropDownPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.fetchTokensStatusUseCase, activityComponent.fetchRewardsUrlUseCase, activityComponent.navigationLogUseCase))

        private val homePresenter: Provider<HomePresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideHomePresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.sessionService, activityComponent.appDataService, activityComponent.tournamentService, activityComponent.trueTime, activityComponent.checkForPendingEndGameUseCase, activityComponent.uiTapUseCase, activityComponent.hubLoadEventUseCase))

        private val sweepstakesWallPresenter: Provider<SweepstakesWallPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideSweepstakesWallPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.getAllAvailableSweepstakesUseCase, activityComponent.sweepWallStartSweepEventUseCase, activityComponent.uiTapUseCase))

        // These two providers are built but not kept by this component.
        init {
            // Runs between the sweepstakes-wall and tiles-subscreen initializers because of
            // textual order, so the activityComponent members it reads must already be set by
            // then.
            DoubleCheck.provider(FragmentPresentersModule_ProvideConfigLauncherMainMenuPresenterFactory(presentersModule,
                    activityComponent.actionPathHelper,
                    activityComponent.getConfigLauncherMainMenuConfigUseCase,
                    activityComponent.setServerUseCase, activityComponent.setSaveResponsesUseCase,
                    activityComponent.getLoggedExceptionsUseCase))
            DoubleCheck.provider(FragmentPresentersModule_ProvideScenarioDetailPresenterFactory(presentersModule, activityComponent.actionPathHelper, activityComponent.getScenarioDetailsConfigUseCase, activityComponent.setMockEndpointFlagUseCase))
        }

        private val tilesSubscreenPresenter: Provider<TilesSubscreenPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideTilesSubscreenPresenterFactory(presentersModule, activityComponent.appDataService, activityComponent.sessionService, activityComponent.actionPathHelper))

        private val rewardedVideoTokenAwardPresenter: Provider<RewardedVideoTokenAwardPresenter> =
            DoubleCheck.provider(FragmentPresentersModule_ProvideRewardedVideoTokenAwardPresenterFactory(presentersModule, activityComponent.actionPathHelper))

        /**
         * Only the resource handler is set here. The slot machine presenter goes to
         * SlotMachineCustomView through FragmentViewInjectorComponent.
         */
        override fun injectSlotMachineFragment(slotMachineFragment: SlotMachineFragment) {
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            // The handler is read from the application component on each injection. A null handler
            // fails here or at the `!!` below, and nothing after it in this method runs.
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            slotMachineFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectTokenAwardedFragment(mTokenAwardedFragment: TokenAwardedFragment) {
            // The dialog and the presenter are assigned before the resource-handler check. A null
            // handler therefore leaves this fragment with both already set but no handler.
            mTokenAwardedFragment.progressDialog = activityComponent.progressDialog.get()
            mTokenAwardedFragment.presenter = tokenAwardedPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            mTokenAwardedFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectRewardsDropDownFragment(rewardsDropDownFragment: RewardsDropDownFragment) {
            // The presenter is assigned before the handler check, so a failing check leaves only
            // the presenter set.
            rewardsDropDownFragment.presenter = rewardsDropDownPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            rewardsDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectFullScreenSweepFragment(fullScreenSweepFragment: FullScreenSweepFragment) {
            // Built directly rather than through a provider, so each call creates a new
            // FullScreenSweepFragment presenter from the current actionPathHelper and
            // landedInSweepScreenUseCase values.
            fullScreenSweepFragment.presenter = FullScreenSweepPresenterImpl(activityComponent.actionPathHelper.get(), activityComponent.landedInSweepScreenUseCase.get())
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            fullScreenSweepFragment.resourceHandler = resourceHandler_co!!
            // Assigned last, so a null resource handler leaves the progress dialog unset.
            fullScreenSweepFragment.progressDialog = activityComponent.progressDialog.get()
        }

        /**
         * Returns a new component on each call. Each one builds its own slotMachinesPresenter
         * provider.
         */
        override fun getFragmentViewInjectorComponent(): FragmentViewInjectorComponent {
            return FragmentViewInjectorComponentImpl(activityComponent)
        }

        override fun injectHomeFragment(homeFragment: HomeFragment) {
            // The presenter is set first and the progress dialog last. A null resource handler
            // stops injection between them.
            homeFragment.homePresenter = homePresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            homeFragment.resourceHandler = resourceHandler_co!!
            homeFragment.progressDialog = activityComponent.progressDialog.get()
        }

        override fun injectTilesSubscreenFragment(tilesSubscreenFragment: TilesSubscreenFragment) {
            tilesSubscreenFragment.presenter = tilesSubscreenPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            tilesSubscreenFragment.resourceHandler = resourceHandler_co!!
            tilesSubscreenFragment.progressDialog = activityComponent.progressDialog.get()
        }

        /**
         * The handler is set before the presenter here. A null handler leaves
         * mUnregognizedPresenter unassigned.
         */
        override fun injectUnrecognizedFragment(unregnizedFragment: UnrecognizedFragment) {
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            unregnizedFragment.resourceHandler = resourceHandler_co!!
            unregnizedFragment.mUnregognizedPresenter = unrecognizedPresenter.get()
        }

        override fun injectVipStatusFragment(vipStatusFragment: VipStatusFragment) {
            // This fragment takes its presenter through `presenter2`, not `presenter`.
            vipStatusFragment.presenter2 = vipStatusPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            vipStatusFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectSweepstakesWallFragment(sweepstakesWallFragment: SweepstakesWallFragment) {
            sweepstakesWallFragment.presenter = sweepstakesWallPresenter.get()
            // The presenter and progress dialog are both assigned before the handler check.
            sweepstakesWallFragment.progressDialog = activityComponent.progressDialog.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            sweepstakesWallFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectRewardedVideoTokenAwardFragment(mRewardedVideoTokenAwardFragment: RewardedVideoTokenAwardFragment) {
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            mRewardedVideoTokenAwardFragment.resourceHandler = resourceHandler_co!!
            // Assigned after the handler, so a failing handler check leaves the presenter unset.
            mRewardedVideoTokenAwardFragment.rewardedPresenter = rewardedVideoTokenAwardPresenter.get()
        }

        override fun injectUserLevelDropDownFragment(userLevelDropDownFragment: UserLevelDropDownFragment) {
            userLevelDropDownFragment.presenter = userLevelDropDownPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            userLevelDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectTokensStatusDropDownFragment(tokensStatusDropDownFragment: TokensStatusDropDownFragment) {
            tokensStatusDropDownFragment.presenter = tokensStatusDropDownPresenter.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            tokensStatusDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        /**
         * No presenter is injected for this fragment; it receives only the resource handler.
         */
        override fun injectWelcomeTokensDropDownFragment(welcomeDropDownFragment: WelcomeTokensDropDownFragment) {
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            welcomeDropDownFragment.resourceHandler = resourceHandler_co!!
        }

        override fun injectUserLevelUpDropDownFragment(userLevelUpDropDownFragment: UserLevelUpDropDownFragment) {
            userLevelUpDropDownFragment.presenter = userLevelUpDropDownPresenter.get()
            // balloonLoader is filled from the same progressDialog provider that gives other
            // fragments their progressDialog.
            userLevelUpDropDownFragment.balloonLoader = activityComponent.progressDialog.get()
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            userLevelUpDropDownFragment.resourceHandler = resourceHandler_co!!
        }
    }

    internal class FragmentViewInjectorComponentImpl(private val activityComponent: `DaggerActivityInjectorComponent$ActivityInjectorComponentImpl`) : FragmentViewInjectorComponent {
        /**
         * Receives a new FragmentViewPresenterModule per component instance. The activityComponent
         * members passed here must be set before getFragmentViewInjectorComponent() is first
         * called.
         */
        private val slotMachinesPresenter: Provider<SlotMachinesPresenter> =
            DoubleCheck.provider(FragmentViewPresenterModule_ProvideSlotMachinesPresenterFactory(FragmentViewPresenterModule(), activityComponent.actionPathHelper, activityComponent.appPref, activityComponent.tournamentService, activityComponent.appDataService, activityComponent.trueTime, activityComponent.slotsLogService, activityComponent.trackGameCompleteUseCase, activityComponent.trackTournamentCompleteUseCase, activityComponent.initMachineUseCase, activityComponent.spinMachineUseCase, activityComponent.getAfterSpinActionUseCase, activityComponent.getNextAvailableSweepUseCase, activityComponent.checkForPendingEndGameUseCase, activityComponent.drasaTixUseCase, activityComponent.uiTapUseCase, activityComponent.setSlotMachineInitTimeUseCase, activityComponent.setSlotMachineLoadTimeUseCase))

        override fun injectSlotMachineCustomView(slotMachineCustomView: SlotMachineCustomView) {
            // The presenter is set before the sound player and handler checks. A null soundPlayer
            // stops injection with only the presenter assigned.
            slotMachineCustomView.presenter = slotMachinesPresenter.get()
            val soundPlayer_co = activityComponent.baseApplicationComponent.soundPlayer
            // soundPlayer is checked before resourceHandler, so when both are null, soundPlayer is
            // the one that fails.
            Preconditions.checkNotNullFromComponent(soundPlayer_co)
            slotMachineCustomView.soundPlayer = soundPlayer_co!!
            val resourceHandler_co = activityComponent.baseApplicationComponent.resourceHandler
            Preconditions.checkNotNullFromComponent(resourceHandler_co)
            slotMachineCustomView.resourceHandler = resourceHandler_co!!
            // The dialog is passed through a setter rather than a property and is the last step.
            // It is skipped whenever either check above fails.
            slotMachineCustomView.setMPchAppProgressDialog(activityComponent.progressDialog.get())
        }
    }
}

/*
 * Declares one inject entry point per fragment type, so a fragment passes its own instance to
 * receive its dependencies, and it also hands out a second component for custom views inside those
 * fragments. Every method takes a concrete fragment class rather than a shared base type, so a
 * fragment whose class has no matching method here cannot be injected through this interface.
 * Views are handled apart from fragments, through getFragmentViewInjectorComponent.
 */
package pch.apps.pchslots.dagger.components

import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.ui.drop_down.RewardedVideoTokenAwardFragment
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.drop_down.TokensStatusDropDownFragment
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchslots.ui.drop_down.WelcomeTokensDropDownFragment
import pch.apps.pchslots.ui.drop_down.level_up.UserLevelUpDropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchslots.ui.home.HomeFragment
import pch.apps.pchslots.ui.slot_machine.SlotMachineFragment
import pch.apps.pchslots.ui.sweeps.FullScreenSweepFragment
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.tiles_subscreen.TilesSubscreenFragment
import pch.apps.pchslots.ui.unrecognized.UnrecognizedFragment

/**
 * Extends BaseComponent, so holders of this type get whatever BaseComponent declares alongside the
 * fragment methods.
 */
interface FragmentInjectorComponent : BaseComponent {

    fun injectTilesSubscreenFragment(fragment: TilesSubscreenFragment)

    fun injectHomeFragment(fragment: HomeFragment)

    fun injectSlotMachineFragment(fragment: SlotMachineFragment)

    fun injectFullScreenSweepFragment(fragment: FullScreenSweepFragment)

    fun injectVipStatusFragment(fragment: VipStatusFragment)

    fun injectUnrecognizedFragment(fragment: UnrecognizedFragment)

    fun injectRewardsDropDownFragment(fragment: RewardsDropDownFragment)

    fun injectTokenAwardedFragment(fragment: TokenAwardedFragment)

    fun injectSweepstakesWallFragment(fragment: SweepstakesWallFragment)

    fun injectRewardedVideoTokenAwardFragment(fragment: RewardedVideoTokenAwardFragment)

    fun injectUserLevelDropDownFragment(fragment: UserLevelDropDownFragment)

    fun injectUserLevelUpDropDownFragment(fragment: UserLevelUpDropDownFragment)

    fun injectTokensStatusDropDownFragment(fragment: TokensStatusDropDownFragment)

    fun injectWelcomeTokensDropDownFragment(fragment: WelcomeTokensDropDownFragment)

    /**
     * Returns the component whose method fills a SlotMachineCustomView, so views are reached from
     * here rather than being listed among the fragment methods above.
     */
    fun getFragmentViewInjectorComponent(): FragmentViewInjectorComponent

}

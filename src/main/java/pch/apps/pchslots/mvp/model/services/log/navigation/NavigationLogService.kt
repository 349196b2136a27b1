/*
 * Declares how navigation taps are reported: bar options, header links and hamburger menu entries,
 * each with a CentralBusinessLocationType. Every call returns a Completable, so the reporting is
 * deferred work that the caller must subscribe to. Bar and header choices are fixed enums, while
 * hamburger entries are free strings.
 */
package pch.apps.pchslots.mvp.model.services.log.navigation

import io.reactivex.Completable

import pch.apps.pchslots.mvp.model.services.log.BaseLogService

interface NavigationLogService {
    /**
     * Each constant's optionName, not its enum name, is the text that NavigationLogServiceImpl
     * reports as the option.
     */
    enum class NavigationBarOption(val optionName: String) {
        REWARDS("Rewards"),
        VIP("VIP"),
        TOKENS("Tokens"),
        LEVENLING("Leveling"),
        REDEEM_TOKENS("RedeemTokens"),
        LEVEL_UP_GAME("LevelUpGame")
    }

    enum class HeaderLinkOption(val optionName: String) {
        PRIVACY_POLICY("Privacy Policy"),
        OFFICIAL_RULES("Official Rules"),
        SWEEPTAKES_FACTS("Sweepstakes Facts"),
        DO_NOT_SELL("Do Not Sell"),
        TERMS_OF_USE("Terms Of Use"),
        TOURNAMENT_RULES("Tournament Rules"),
        AD_PREFERENCES("Ad Preferences"),
        DAILY_PRIZE_FACTS("Daily Prize Facts")
    }

    fun onNavigationBarOptionTap(option: NavigationBarOption, cbl: BaseLogService.CentralBusinessLocationType):Completable

    fun onHeaderLinkOptionTap(
        option: HeaderLinkOption,
        cbl: BaseLogService.CentralBusinessLocationType
    ):Completable

    fun onHamburgerMenuOptionTap(
        optionName: String,
        cbl: BaseLogService.CentralBusinessLocationType
    ):Completable
}

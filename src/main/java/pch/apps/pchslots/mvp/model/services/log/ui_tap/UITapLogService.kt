/*
 * Declares the contract for logging a tap on a UI element. A caller picks a UITapName for the
 * element, a UITapType for the screen or area it sits on, and a location type from BaseLogService.
 * The caller gets back a Completable, and the logging happens when it is subscribed. The enums
 * hold the display strings that are written into the logged event.
 */
package pch.apps.pchslots.mvp.model.services.log.ui_tap

import io.reactivex.Completable
import pch.apps.pchslots.mvp.model.services.log.BaseLogService
import pch.apps.pchslots.mvp.model.services.log.CBLUtil

interface UITapLogService: CBLUtil {
    fun onUITap(name: UITapName, type: UITapType, cbl: BaseLogService.CentralBusinessLocationType): Completable

    /**
     * tapName is the string recorded as the tap's name. HOME here is separate from UITapType.HOME,
     * which names an area rather than an element.
     */
    enum class UITapName(val tapName: String) {
        HOME("Home"),
        RETURN_TO_SLOTS("Return to Slots"),
        OFFICIALRULES("Official Rules"),
        SWEEPSTAKES_FACTS("Sweepstakes Facts"),
        FAQS("FAQs"),
        REDEEM_TOKENS("Redeem Tokens"),
        PRIVACY_POLICY("Privacy Policy"),
        TERMS_OF_USE("Terms Of Use"),
        AD_PREFERENCES("Ad Preferences"),
        PAY_TABLE("Pay Table"),
        HOW_TO_PLAY("How To Play"),
        SLIDEOUT("Slideout"),
        GO_TO_SWEEPSTAKES("Go to Sweepstakes"),
        BEGIN("Begin"),
        KEEP_PLAYING("Keep Playing"),
        SCORE_SLIDER("Score Slider"),
        TOURNAMENT_RULES("Tournament Rules"),
        DO_NOT_SELL("Do Not Sell"),
        UNINAV_REWARDS("Uninav rewards"),
        UNINAV_VIP("Uninav VIP"),
        UNINAV_TOKENS("Uninav Tokens"),
        UNINAV_LEVEL("Uninav Level"),
        FORGOT_PASSWORD("Forgot Password")
    }

    /**
     * typeName is the string recorded as the tap's type, naming where the tap happened.
     */
    enum class UITapType(val typeName: String) {
        SWEEPS_WALL("Sweeps Wall"),
        GAME_OVER_SCREEN("Game Over Screen"),
        TOURNAMENT_OVER_SCREEN("Tournament Over Screen"),
        SLOTS_GAME("Slots Game"),
        UNINAV("Uninav"),
        HOME("Home"),
        SIGN_IN("SignIn")
    }
}

/*
 * Handles each AdEvent for MainPresenterImpl, choosing what to do by the ordinal of its action
 * type. Ordinals 1 and 2 first drop the black mask through onBlackMaskStateChanged. After that, 0
 * goes either to onLogAppNexusInterstitialFailed or to checkNextPossibleAd, and 2 advances the
 * path with status 3. Ordinals 3 and 4 show an Ok prompt. Ordinal 1 either shows the tokens earned
 * or advances with status 3. Ordinals above 4 do nothing, so adding or reordering AdActionType
 * entries changes which branch runs.
 */
package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.eventbus.ad.AdEvent
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.utils.cons.Constants

import timber.log.Timber

class MainPresenterImplSubscribeToAdHelperEventsSubscription1(
      val presenterImpl: MainPresenterImpl,
): (AdEvent) -> Unit {
    override fun invoke(event: AdEvent) {
        // An ad that was closed or declined leaves the screen under it: the black mask that its
        // controller raised goes, as it does after an AppNexus interstitial.
        if (event.adActionType.ordinal in 1..2) presenterImpl.onBlackMaskStateChanged(ViewTransitionEventBus.BlackMaskState.DISABLE)
        // Branches are chosen by the position of the action in AdEvent.AdActionType
        when (event.adActionType.ordinal) {
            0 -> {
                // The match is exact and case-sensitive; any other provider value goes to
                // checkNextPossibleAd instead.
                val isAppNexus: Boolean = event.provider == "AppNexus"
                val failOverToInterstitial: Boolean = event.failOverToInterstitial

                val adType: AdServeController.AdType = event.adType

                if (isAppNexus) {
                    // failOverToInterstitial is passed on as isSuccess, both here and in the call
                    // to checkNextPossibleAd.
                    presenterImpl.onLogAppNexusInterstitialFailed(
                        actionName = event.action,
                        adUnit = event.addUnit,
                        adType = adType,
                        isSuccess = failOverToInterstitial,
                    )
                } else {
                    presenterImpl.checkNextPossibleAd(
                        adType = adType,
                        isSuccess = failOverToInterstitial
                    )
                }
            }
            2 -> presenterImpl.updateStatusAndExecutePath(
                status = 3
            )
            3 -> {
                // Both prompts wire their Ok action to a callback holding the presenter; nothing
                // shows while no view is attached.
                val complete = AdEventCallback(presenterImpl)
                presenterImpl.view?.showActionPrompt(
                    messageResId = Constants.ERRORS.REWARDED_LIMIT_EXCEEDED.value,
                    actionLabel = "Ok",
                    action = complete
                )
            }
            4 -> {
                // Built the same way as ordinal 3, but with the network error message and
                // AdEventSecondCallback.
                val complete = AdEventSecondCallback(presenterImpl)
                presenterImpl.view?.showActionPrompt(
                    messageResId = Constants.ERRORS.NETWORK_ERROR.value,
                    actionLabel = "Ok",
                    action = complete
                )
            }
            1 -> {
                val adType: AdServeController.AdType = event.adType
                val isRewarded: Boolean = adType.isRewarded
                val rewarded: Boolean = event.rewarded

                // Details show only for a rewarded ad type whose event is not flagged rewarded.
                // For example, isRewarded true with rewarded false shows them, while rewarded
                // true, or a non-rewarded type, advances with status 3.
                if (isRewarded && !rewarded) {
                    val tokens: String? = event.tokens
                    val allTimeTokens: String? = event.extraTokens

                    Timber.d("showing token rewarded after video... userName: %s, tokens: %s, allTimeTokens: %s", presenterImpl.appPref.getUserFirstName(), tokens, allTimeTokens)

                    // Missing counts show as "0": tokens null with extraTokens "12" shows 0 and
                    // 12.
                    presenterImpl.view?.showRegistrationDetails(
                        userName = presenterImpl.appPref.getUserFirstName(),
                        tokens = tokens ?: "0",
                        allTimeTokens = allTimeTokens ?: "0"
                    )
                } else {
                    Timber.d("NOT showing token rewarded after animation")
                    presenterImpl.updateStatusAndExecutePath(3)
                }
            }
            else -> { }
        }
    }
}

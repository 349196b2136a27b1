package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.eventbus.ad.AdEvent
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.utils.cons.Constants

import timber.log.Timber

class MainPresenterImplSubscribeToAdHelperEventsSubscription1(
      val presenterImpl: MainPresenterImpl,
): (AdEvent) -> Unit {
    override fun invoke(event: AdEvent) {
        // Branches are chosen by the position of the action in AdEvent.AdActionType
        when (event.action.ordinal) {
            0 -> {
                // Exact, case-sensitive match; every other provider goes to checkNextPossibleAd
                // with the same failover flag.
                val isAppNexus: Boolean = event.provider == "AppNexus"
                val failOverToInterstitial: Boolean = event.failOverToInterstitial

                val adType: AdServeController.AdType = event.adType

                if (isAppNexus) {
                    presenterImpl.onAppNexusAdEvent(
                        adStatus = event.adStatus,
                        adUnit = event.adUnit,
                        callerType = adType,
                        failOverToInterstitial = failOverToInterstitial,
                    )
                } else {
                    presenterImpl.checkNextPossibleAd(
                        caller = adType,
                        failOverToInterstitial = failOverToInterstitial
                    )
                }
            }
            // Same status value that the non-reward path of branch 1 passes.
            2 -> presenterImpl.updateStatusAndExecutePath(
                newStatus = 3
            )
            3 -> {
                // Both prompts wire their Ok action to a callback holding the presenter; nothing
                // shows while presenterView is null.
                val complete = MainPresenterImplOnAdEventCallback1(presenterImpl)
                presenterImpl.presenterView?.showActionPrompt(
                    message = Constants.ERRORS.REWARDED_LIMIT_EXCEEDED.value,
                    actionText = "Ok",
                    action = complete
                )
            }
            4 -> {
                val complete = MainPresenterImplOnAdEventCallback21(presenterImpl)
                presenterImpl.presenterView?.showActionPrompt(
                    message = Constants.ERRORS.NETWORK_ERROR.value,
                    actionText = "Ok",
                    action = complete
                )
            }
            1 -> {
                val adType: AdServeController.AdType = event.adType
                val isRewarded: Boolean = adType.isRewarded()
                val rewarded: Boolean = event.rewarded

                // Registration details show only for rewarded ad types whose event is not flagged
                // rewarded; everything else advances with status 3.
                if (isRewarded && !rewarded) {
                    val tokens: String? = event.tokens
                    val allTimeTokens: String? = event.extraTokens

                    Timber.d("showing token rewarded after video... userName: %s, tokens: %s, allTimeTokens: %s", presenterImpl.appPref.getUserFirstName(), tokens, allTimeTokens)

                    presenterImpl.presenterView?.showRegistrationDetails(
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

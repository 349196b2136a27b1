/*
 * Declares how an AppNexus interstitial ad screen is launched from the parameters of an ad action.
 */
package pch.apps.pchslots.mvp.model.services.ads

import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.use_cases.model.AppNexusParamsResult

interface AdHelper {

    /**
     * Only orientation may be null; every other argument is required.
     */
    fun showAppNexusInterstitialFromSDK(
            appNexusParams: AppNexusParamsResult,
            pid: String,
            orientation: String?,
            age: Int,
            title: String,
            contentPath: String,
            actionName: String,
            plainGmt: String,
            adType: AdServeController.AdType,
            sendUserData: Boolean,
            timeOut: Int
    )
}

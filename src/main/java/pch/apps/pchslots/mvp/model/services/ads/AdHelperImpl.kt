/*
 * Opens a full-screen ad activity on top of the current activity. It picks a landscape or portrait
 * screen and passes the ad parameters as intent extras, adding age and gender only when asked to.
 */
package pch.apps.pchslots.mvp.model.services.ads

import android.content.Intent

import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.AdServeController
import pch.apps.pchslots.mvp.model.use_cases.model.AppNexusParamsResult
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewLandscapeActivity
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewPortraitActivity

class AdHelperImpl(
    private val activityHandler: ActivityHandler
) : AdHelper {

    override fun showAppNexusInterstitialFromSDK(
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
    ) {
        // Only the exact, case-sensitive value "Landscape" picks the landscape activity; null or
        // any other string, such as "landscape", falls back to portrait.
        val intent: Intent =
            if (orientation == "Landscape") {
                Intent(
                    activityHandler.activity,
                    AppNexusBannerViewLandscapeActivity::class.java
                )
            } else {
                Intent(
                    activityHandler.activity,
                    AppNexusBannerViewPortraitActivity::class.java
                )
            }
        // A null token leaves the extra out entirely rather than storing null under the key.
        appNexusParams.token?.let {
            intent.putExtra("token", it)
        }
        intent.putExtra("allowedIncent", appNexusParams.incentAllowed)
        intent.putExtra("pid", pid)
        intent.putExtra("actionName", actionName)
        intent.putExtra("adType", adType)
        intent.putExtra("sendUserData", sendUserData)
        intent.putExtra("gmt", plainGmt)
        intent.putExtra("timeOut", timeOut)
        if (sendUserData) {
            intent.putExtra("age", age)
            val maleText =
                activityHandler.activity?.resources?.getString(R.string.male)
            // Gender comes from a case-insensitive match of title against the localized male
            // string. Any other title yields "Female", as does a missing activity, which makes
            // maleText null.
            if (title.equals(maleText, true)) {
                intent.putExtra("gender", "Male")
            } else {
                intent.putExtra("gender", "Female")
            }
        }
        // Nothing starts if the handler has no activity; otherwise the result comes back to that
        // activity's onActivityResult under request code 810.
        activityHandler.activity?.startActivityForResult(intent, 810)
    }
}

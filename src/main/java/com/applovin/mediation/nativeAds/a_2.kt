package com.applovin.mediation.nativeAds

import android.view.View
import pch.apps.pchslots.ui.sweeps.SweepstakesWallFragment
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity

/**
 * Shared click listener; [b] selects which action is run on the target object [c].
 */
class a_2(
    @JvmField val c: Any,
    @JvmField val b: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // b 22 expects a SweepstakesWallFragment and any other b an AppNexusBannerViewActivity. A
        // mismatched pair fails with ClassCastException at the cast.
        when (b) {
            22 -> {
                var fragment = c as SweepstakesWallFragment
                // The tab is switched before the wall content is refreshed.
                fragment.mainActivityI.setTabIndex(0)
                fragment.refresh()
            }
            else -> {
                // Any b outside 0..22 ends up here, so c must then be an
                // AppNexusBannerViewActivity.
                val activity = c as AppNexusBannerViewActivity
                if (!activity.preventClose) {
                    // -1 is Activity.RESULT_OK. While preventClose is set, the click does nothing.
                    activity.setResult(-1, activity.createResultIntent())
                    activity.finish()
                }
            }
        }
    }
}

/*
 * Calls handleAdTimeout on the rewarded helper with false for mode 0 and true for any other mode.
 */
package app.ads.callbacks

import pch.apps.pchslots.utils.ads.AdAppLovinMAXRewardedVideoHelperImpl

class RewardedLoadToggleRunnable(val helper: AdAppLovinMAXRewardedVideoHelperImpl,
                                 val mode: Int): Runnable{
   override fun run() {
       when(mode){
           0-> helper.handleAdTimeout(false)
           else-> helper.handleAdTimeout(true)
       }
   }
}

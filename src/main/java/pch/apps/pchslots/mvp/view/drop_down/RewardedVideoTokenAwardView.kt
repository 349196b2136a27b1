/*
 * View contract for a rewarded-video token award: it opens, dismisses and shows a LorviDexSprite.
 */
package pch.apps.pchslots.mvp.view.drop_down

import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.animation.LorviDexSprite

interface RewardedVideoTokenAwardView : View {
    fun open()
    fun dismiss()
    fun showLorviDex(lorviDex: LorviDexSprite)
}

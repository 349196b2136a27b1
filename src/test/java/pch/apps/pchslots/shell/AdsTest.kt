package pch.apps.pchslots.shell

import android.graphics.Paint
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.ads.FullscreenAd
import gameserver.AppLoad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPaint
import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.services.ads.RewardedVideoPopUp

/** Jobs 20 and 21: a rewarded video for tokens and an interstitial, through the AppLovin MAX stand-in. */
@Config(shadows = [SizedTextPaint::class])
class AdsTest : ShellTest() {

    @Test
    fun acceptingTheRewardedVideoAwardsItsTokens() {
        val main = memberHome()
        val player = server.state.player(server.state.member("player@example.com"), "")
        val before = player.balance
        main.mainPresenter.executeActionPath(AppLoad.REWARDED)
        var popUp: RewardedVideoPopUp? = null
        idleUntil("the rewarded video offer") { ShadowDialog.getShownDialogs().filterIsInstance<RewardedVideoPopUp>().firstOrNull { it.isShowing }?.also { popUp = it } != null }
        val animation = popUp!!.findViewById<LottieAnimationView>(R.id.rewardedVideoLottieView)!!
        // Robolectric leaves a dialog's window GONE to its views, so the offer's animation, which
        // enables its buttons when it ends, waits for the visibility Android gives a shown window.
        animation.onVisibilityAggregated(true)
        // The offer's touch areas are added over its animation: close, accept, no thanks.
        val container = animation.parent as ViewGroup
        idleUntil("the offer's buttons") { container.childCount >= 4 && container.getChildAt(container.childCount - 2).hasOnClickListeners() }
        container.getChildAt(container.childCount - 2).performClick()
        idleUntil("the token award") { isShown(main, "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD") }
        assertEquals(before + AppLoad.REWARD_TOKENS, player.balance)
    }

    /** The load moves the interstitial after round 2 of the tournament into its own content path, which the slot machine runs after that round. */
    @Test
    fun adsPathAfterARoundShowsItsInterstitial() {
        val main = launchHome()
        FullscreenAd.SHOWN.clear()
        main.mainPresenter.executeActionPath("2_AdsCP")
        idleUntil("the interstitial") { FullscreenAd.SHOWN.contains("interstitial-slots") }
    }
}

/**
 * Robolectric's Paint measures a text as its length whatever the size; on a device a text widens
 * with its size, which the rewarded video offer's title relies on to fit its width.
 */
@Implements(Paint::class)
class SizedTextPaint : ShadowPaint() {
    @Implementation
    override fun measureText(text: String): Float = super.measureText(text) * getTextSize() / 2
}

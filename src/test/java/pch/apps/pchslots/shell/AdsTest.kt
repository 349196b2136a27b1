package pch.apps.pchslots.shell

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.applovin.mediation.ads.FullscreenAd
import gameserver.AppLoad
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.services.ads.RewardedVideoPopUp

/** Jobs 20 and 21: a rewarded video for tokens and an interstitial, through the AppLovin MAX stand-in. */
class AdsTest : ShellTest() {

    /**
     * Drawn as on a device, as GameJobsTest's member walk is, so that the grant's animation plays out
     * and home comes back; a text then widens with its size, as the offer's title needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun acceptingTheRewardedVideoAwardsItsTokens() {
        ShadowChoreographer.setPaused(true)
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
        val mask = main.findViewById<View>(R.id.newBlackMask)!!
        assertEquals("the black mask over the grant", View.GONE, mask.visibility)
        idleUntil("home, once the grant is over") { !isShown(main, "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD") && isShown(main, "HOME") }
        assertEquals("the black mask over home", View.GONE, mask.visibility)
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

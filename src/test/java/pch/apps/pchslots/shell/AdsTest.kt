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
import pch.apps.pchslots.ui.MainActivity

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
        offerArea(main, 2).performClick()
        idleUntil("the token award") { isShown(main, "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD") }
        assertEquals(before + AppLoad.REWARD_TOKENS, player.balance)
        val mask = main.findViewById<View>(R.id.newBlackMask)!!
        assertEquals("the black mask over the grant", View.GONE, mask.visibility)
        idleUntil("home, once the grant is over") { !isShown(main, "DROP_DOWN_REWARDED_VIDEO_TOKEN_AWARD") && isShown(main, "HOME") }
        assertEquals("the black mask over home", View.GONE, mask.visibility)
    }

    /** No thanks on the offer leaves home as it was, unmasked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun decliningTheRewardedVideoLeavesHomeUnmasked() {
        ShadowChoreographer.setPaused(true)
        val dee = member("dee@example.org", "spin4fun", "Dee")
        val main = memberHome(dee)
        val noThanks = offerArea(main, 1)
        val before = server.state.player(dee, "").balance
        noThanks.performClick()
        idleUntil("home, the offer gone") { ShadowDialog.getShownDialogs().none { it is RewardedVideoPopUp && it.isShowing } && isShown(main, "HOME") }
        idleFor(5000)
        assertEquals(before, server.state.player(dee, "").balance)
        assertEquals("the black mask over home", View.GONE, main.findViewById<View>(R.id.newBlackMask)!!.visibility)
    }

    /**
     * Home's rewarded video path shows its offer; returns the touch area [fromEnd] from the last
     * of those added over its animation: close, accept, no thanks.
     */
    private fun offerArea(main: MainActivity, fromEnd: Int): View {
        main.mainPresenter.executeActionPath(AppLoad.REWARDED)
        var popUp: RewardedVideoPopUp? = null
        idleUntil("the rewarded video offer") { ShadowDialog.getShownDialogs().filterIsInstance<RewardedVideoPopUp>().firstOrNull { it.isShowing }?.also { popUp = it } != null }
        val animation = popUp!!.findViewById<LottieAnimationView>(R.id.rewardedVideoLottieView)!!
        // Robolectric leaves a dialog's window GONE to its views, so the offer's animation, which
        // enables its buttons when it ends, waits for the visibility Android gives a shown window.
        animation.onVisibilityAggregated(true)
        val container = animation.parent as ViewGroup
        idleUntil("the offer's buttons") { container.childCount >= 4 && container.getChildAt(container.childCount - 2).hasOnClickListeners() }
        return container.getChildAt(container.childCount - fromEnd)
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

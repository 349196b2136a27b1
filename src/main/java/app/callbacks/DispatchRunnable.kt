package app.callbacks

import android.app.AlertDialog
import com.inmobi.media.l0
import com.inmobi.media.n4
import com.inmobi.media.o2
import com.inmobi.media.s0
import com.inmobi.media.s7
import com.inmobi.media.v1_2
import com.inmobi.media.vd
import com.inmobi.media.w2_2
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.model.enums.ActionType
import java.util.concurrent.CountDownLatch
import pch.apps.libraries.slotcommons.component.FlipView
import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener
import pch.apps.libraries.ui.utils.AnimateUtils

/**
 * The type picks the call made on target. Target must be of the type cast in that branch, or a
 * ClassCastException is thrown. Any type outside 0 to 28 falls to the last branch, which needs a
 * TokenEarnedAnimationListener.
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            //region InMobi
            0 -> l0.c.a(target as l0)

            1 -> n4.a(target as n4)

            // The receiver is always null here, so this branch throws
            2 -> (null as o2.b).a(target as List<*>)

            3 -> s0.a(target as s0)

            4 -> s7.a(target as s7)

            5 -> v1_2.a(target as v1_2)

            6 -> vd.a(target as vd)

            7 -> w2_2.a(target as w2_2)

            8 -> com.inmobi.unifiedId.InMobiUnifiedIdService.a(target as com.inmobi.unifiedId.InMobiUserDataModel)

            9 -> com.inmobi.unifiedId.InMobiUnifiedIdService.b(target as com.inmobi.unifiedId.InMobiUnifiedIdInterface)
            //endregion
            //region IronSource
            10 -> com.ironsource.environment.thread.IronSourceThreadManager.c(target as CountDownLatch)

            11 -> com.ironsource.mediationsdk.ads.nativead.MelveLixNativeAd.d(target as com.ironsource.mediationsdk.ads.nativead.MelveLixNativeAd)
            //endregion
            //region MoEngage
            12 -> (target as com.moengage.core.internal.CoreController).a()

            13 -> com.moengage.core.internal.DeviceIdHandler.a(target as com.moengage.core.internal.DeviceIdHandler)

            14 -> (target as com.moengage.inapp.internal.html.HtmlJavaScriptInterface).a(DismissAction(ActionType.DISMISS))
            //endregion
            15 -> (target as AlertDialog.Builder).create().show()
            //region Unity
            16 -> com.unity3d.services.ads.UnityAdsImplementation.a(target as com.unity3d.ads.IUnityAdsTokenListener)

            17 -> com.unity3d.services.ads.gmascar.managers.BiddingBaseManager.a(target as com.unity3d.services.ads.gmascar.managers.BiddingBaseManager)

            18 -> com.unity3d.services.ads.operation.show.ShowOperationState.c(target as com.unity3d.services.ads.operation.show.ShowOperationState)

            19 -> com.unity3d.services.banners.BannerView.a(target as com.unity3d.services.banners.BannerView)

            20 -> com.unity3d.services.banners.view.ScarBannerContainer.a(target as com.unity3d.services.banners.view.ScarBannerContainer)

            21 -> (target as com.unity3d.ads.IUnityAdsInitializationListener).onInitializationComplete()
            //endregion
            //region Vungle
            22 -> com.vungle.ads.AnalyticsClient.c(target as com.vungle.ads.internal.executor.VungleThreadPoolExecutor)

            23 -> com.vungle.ads.BaseAd.b(target as com.vungle.ads.BaseAd)

            24 -> com.vungle.ads.internal.VungleInitializer.a(target as com.vungle.ads.InitializationListener)

            25 -> com.vungle.ads.internal.omsdk.OMInjector.a(target as com.vungle.ads.internal.omsdk.OMInjector)

            26 -> com.vungle.ads.internal.session.UnclosedAdDetector.a(target as com.vungle.ads.internal.session.UnclosedAdDetector)

            27 -> com.vungle.ads.internal.util.ActivityManager.a(target as com.vungle.ads.internal.util.ActivityManager)
            //endregion
            //region Other
            28 -> {
                val flipView = target as FlipView
                // With animation disabled this run does nothing: no direction change, no
                // animation, no index change.
                if (flipView.animationEnabled) {
                    //Set the direction for next flip animation
                    flipView.nextFlipIsBottom = !flipView.nextFlipIsBottom
                    //Swap Views based on direction
                    if (flipView.nextFlipIsBottom)
                        // Both animators must be non-null while animation is enabled, or the
                        // non-null assertion throws. When the next flip is bottom, the top view
                        // flips out and the bottom view flips in; otherwise the reverse.
                        AnimateUtils.flipViews(
                            flipView.topView,
                            flipView.flipOutAnimator!!,
                            flipView.bottomView,
                            flipView.flipInAnimator!!
                        )
                    else
                        AnimateUtils.flipViews(
                            flipView.bottomView,
                            flipView.flipOutAnimator!!,
                            flipView.topView,
                            flipView.flipInAnimator!!
                        )
                    //Start the flip animation
                    flipView.flipOutAnimator?.start()
                    // The out and in animators start together, so the two views swap during one
                    // animation.
                    flipView.flipInAnimator?.start()

                    /**
                     * Increase the indexes by 1
                     * Reset if max size reached
                     */
                    if (flipView.nextFlipIsBottom) {
                        // Top and bottom leapfrog. Each flip sets the hidden side's index one past
                        // the other index, wrapping to 0. With 3 items and currentIndex 0, the
                        // flips give nextIndex 1, then currentIndex 2, then nextIndex 0. data must
                        // not be empty: the index would then be 1 and the data lookup throws.
                        flipView.nextIndex =
                                when {
                                    (flipView.currentIndex + 1) != flipView.data.size -> flipView.currentIndex + 1
                                    else -> 0
                                }
                        (flipView.bottomView as? FlipView.InnerView)?.bind(
                            flipView.data[flipView.nextIndex],
                            when {
                                // With a single item, -1 is passed instead of the index.
                                flipView.hasMultipleItems -> flipView.nextIndex
                                else -> -1
                            }
                        )
                    } else {
                        // Same wrap rule, but advancing currentIndex from nextIndex for the top
                        // view.
                        flipView.currentIndex =
                                when {
                                    (flipView.nextIndex + 1) != flipView.data.size -> flipView.nextIndex + 1
                                    else -> 0
                                }
                        (flipView.topView as? FlipView.InnerView)?.bind(
                            flipView.data[flipView.currentIndex],
                            when {
                                flipView.hasMultipleItems -> flipView.currentIndex
                                else -> -1
                            }
                        )
                    }
                }
            }

            else -> (target as TokenEarnedAnimationListener).onTokensShown()
            //endregion
        }
    }
}

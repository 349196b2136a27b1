/*
 * Runs one of several unrelated deferred UI jobs through a single Runnable. The kind code fixed at
 * construction picks a branch in run, and that branch casts target to the type it expects and acts
 * on it. The caller must pair each kind with a matching target: a mismatched pair is only caught
 * as a ClassCastException when the runnable runs, not when it is built. Any kind above 11 falls
 * through to the interstitial-timeout branch.
 */
package app.runnables

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.viewpager.widget.ViewPager
import com.applovin.mediation.ads.MaxInterstitialAd
import pch.apps.libraries.slotcommons.home.hero.HeroView
import pch.apps.pchslots.databinding.DropDownRewardsFragmentBinding
import pch.apps.pchslots.databinding.DropDownUserLevelFragmentBinding
import pch.apps.pchslots.databinding.TokenAwardedDropDownBinding
import pch.apps.pchslots.mvp.model.services.ads.RewardedVideoPopUp
import pch.apps.pchslots.ui.BlankLaunchingActivity
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.ui.authentication.MiniRegPlusUpgradeFormView
import pch.apps.pchslots.ui.authentication.ValidateEmailDialog
import pch.apps.pchslots.ui.drop_down.DropDownFragment
import pch.apps.pchslots.ui.drop_down.DropDownModalListener
import pch.apps.pchslots.ui.drop_down.RewardsDropDownFragment
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.ui.drop_down.UserLevelDropDownFragment
import pch.apps.pchslots.ui.drop_down.vip.VipStatusFragment
import pch.apps.pchslots.ui.splash.OldSplashView
import pch.apps.pchslots.ui.web.appnexus.AppNexusBannerViewActivity
import pch.apps.pchslots.utils.ads.AdAppLovinMAXInterstitialHelperImpl
import timber.log.Timber

class ViewActionRunnable(val target: Any,
                         val kind: Int
) : Runnable {

    override fun run() {
        when(kind){
            0 -> {
                // Advance the hero carousel to the next page
                val pager: ViewPager = (target as HeroView).binding.viewPager
                // Smooth-scrolls to the next index, for example from 2 to 3; ViewPager clamps an
                // index past the last page to the last page, so at the end the carousel stays
                // where it is.
                pager.setCurrentItem(pager.currentItem + 1, true)
            }
            1 -> (target as RewardedVideoPopUp).setUpViewsOnLayout()
            2 -> (target as BlankLaunchingActivity).finish()
            3 -> {
                val view = target as MiniRegPlusFormView
                // The runnable may fire after the form has left the screen, so the title is only
                // replaced while the view is still attached to a window.
                if (view.isAttachedToWindow) {
                    view.binding.formTitle.setText(view.context.resources.getString(2131886282))
                }
            }
            4 -> {
                val view = target as MiniRegPlusUpgradeFormView
                if (view.isAttachedToWindow) {
                    view.binding.formTitle.setText(view.context.resources.getString(2131886282))
                }
            }
            5 -> {
                val dialog = target as ValidateEmailDialog
                // The view is set up for the dialog type before the email is filled in; a null
                // email leaves the field as showDialog set it.
                dialog.binding.validateEmailView.showDialog(dialog.dialogType, dialog.email)
                dialog.email?.let { dialog.binding.validateEmailView.setEmail(it) }
            }
            6 -> {
                // Keep the text from shrinking once it has been laid out
                val fragment = target as RewardsDropDownFragment
                // The binding!! throws if the fragment's view has been destroyed by the time this
                // runs.
                val binding: DropDownRewardsFragmentBinding = fragment.binding!!
                val lineCount = fragment.binding!!.subtitleView.lineCount
                // If the subtitle currently wraps to 3 lines, the view keeps at least 3 lines of
                // height even when its text later gets shorter.
                binding.subtitleView.setMinLines(lineCount)
            }
            7 -> {
                val fragment = target as TokenAwardedFragment
                val binding: TokenAwardedDropDownBinding? = fragment._binding
                // Unlike kinds 6 and 8, a missing binding is tolerated here and the fade is simply
                // skipped.
                if (binding != null) {
                    binding.animation.pauseAnimation()
                    // Pauses the current animation, then fades the view from fully opaque to fully
                    // transparent over 800 ms.
                    val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                    animation.duration = 800L
                    binding.animation.startAnimation(animation)
                }
            }
            8 -> {
                val fragment = target as UserLevelDropDownFragment
                val binding: DropDownUserLevelFragmentBinding = fragment.binding!!
                val lineCount = fragment.binding!!.descriptionView.lineCount
                binding.descriptionView.setMinLines(lineCount)
            }
            9 -> {
                val fragment: DropDownFragment<*> = target as VipStatusFragment
                // The listener!! throws if no modal listener has been set; otherwise the dismissal
                // is reported to it.
                val listener: DropDownModalListener = fragment.modalListener!!
                listener.onModalDismiss()
            }
            10 -> OldSplashView.animateInit(target as OldSplashView)
            11 -> {
                val activity = target as AppNexusBannerViewActivity
                Timber.d("Ad timed out")
                // Hands result code 811 and the activity's result intent back to the caller before
                // closing.
                activity.setResult(811, activity.createResultIntent())
                activity.finish()
            }
            else -> {
                // Show the interstitial if it became ready in time, otherwise report the timeout
                val impl = target as AdAppLovinMAXInterstitialHelperImpl
                Timber.tag(AdAppLovinMAXInterstitialHelperImpl.TAG).d("AppLovinMAX: Ad timed out")
                val ad: MaxInterstitialAd? = impl.interstitialAd
                // A null ad counts as not ready through the elvis default, so it takes the failure
                // path.
                if (ad?.isReady ?: false) {
                    impl.showMaxAd()
                } else {
                    impl.sendLoadFailedEvent("Ad Timed Out")
                }
            }
        }
    }
}

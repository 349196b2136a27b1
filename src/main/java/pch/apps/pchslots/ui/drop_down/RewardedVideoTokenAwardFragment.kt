/*
 * Shows a drop-down modal that plays a Lottie token-award animation after a rewarded video.
 * onResume asks the presenter to set up the animation at a 500dp size, and showLorviDex is the
 * view callback that reads the token amount and user name from the arguments, fills two text
 * images into the animation and hooks its listeners. open makes the view visible and starts
 * playback. Animation start tells the host's modal listener, while animation end, pausing before
 * the award finishes, or a missing context all lead to dismiss. The host must implement both
 * AnimationController and DropDownModalListener, which onAttach checks.
 */
package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import animation.listeners.AnimatorUpdateDispatcher
import pch.apps.pchslots.R
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.RewardedVideoPopupConfirmationBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardedVideoTokenAwardPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.RewardedVideoTokenAwardView
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.animation.SimpleAnimatorListener
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.ui.common.MyLottieAnimationView
import timber.log.Timber

class RewardedVideoTokenAwardFragment : BaseFragment(), RewardedVideoTokenAwardView,
                                        DropDown {

    internal var handler: Handler? = null
    internal var autoCloseTask: Runnable? = null
    private var modalListener: DropDownModalListener? = null

    @Inject
    lateinit var rewardedPresenter: RewardedVideoTokenAwardPresenter
    @Inject
    lateinit var resourceHandler: ResourceHandler

    internal var animationController: TokenAwardedFragment.AnimationController? = null

    /**
     * Set only by dismiss; onPause reads it so that a dismiss already caused by the animation
     * ending is not repeated.
     */
    private var awardFinished: Boolean = false
    internal var isReady = false

    internal var isStarted = false
    internal var lorviDex: LorviDexSprite? = null
    /**
     * Holds the animation views registered in showLorviDex so onPause can pause the ones still on
     * screen.
     */
    private var lottieViews: ArrayList<MyLottieAnimationView>? = ArrayList()

    internal var binding: RewardedVideoPopupConfirmationBinding? = null

    override fun getViewInstance(): View {
        return this
    }

    override fun injectComponent(component: BaseComponent) {
        val activityInjectorComponent = component as FragmentInjectorComponent
        activityInjectorComponent.injectRewardedVideoTokenAwardFragment(this)
    }

    /**
     * Reports the modal's end with this fragment's tag, but unlike dismiss it neither sets
     * awardFinished nor notifies the animation controller.
     */
    override fun close() {
        if (modalListener != null) {
            modalListener!!.onModalEnd(tag, null, false, false)
        }
    }

    /**
     * The flag is set first so a later onPause sees the award as finished; the controller is told
     * before the modal listener.
     */
    override fun dismiss() {

        awardFinished = true

        if (animationController != null) {
            animationController!!.notifyAnimationFinished()
        }

        if (modalListener != null) {
            modalListener!!.onModalDismiss()
        }
    }

    override fun open() {
        binding!!.rewardedVideoLottieView.visibility = android.view.View.VISIBLE
        binding!!.rewardedVideoLottieView.playAnimation()
    }

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    override fun getPresenter(): Presenter<RewardedVideoTokenAwardView>? {
        // Returns null until Dagger has injected the presenter, so callers never touch an
        // uninitialized lateinit.
        return if (this::rewardedPresenter.isInitialized) rewardedPresenter else null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Both casts share one try block, so the host failing either interface ends in the
            // rethrown ClassCastException.
            animationController = context as TokenAwardedFragment.AnimationController
            modalListener = context as DropDownModalListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AnimationController")
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops any pending auto-close so it cannot run against a destroyed view.
        if (autoCloseTask != null && handler != null) {
            handler!!.removeCallbacks(autoCloseTask!!)
        }

        binding!!.rewardedVideoLottieView.clear()
        lottieViews = ArrayList()

        if (lorviDex != null) {
            lorviDex!!.cleanup()
        }

        // Cleared last because the steps above still use it; any later open or showLorviDex call
        // would fail on the non-null assertion.
        binding = null
    }

    override fun onPause() {
        super.onPause()

        // Only views currently shown are kept and paused; a view that is hidden at this point is
        // removed from the list for good.
        val remaining = ArrayList(this.lottieViews!!.filter { it.isShown })
        lottieViews = remaining
        for (e in remaining) {
            e.pauseAnimation()
        }

        // Leaving the screen mid-animation counts as finishing the award.
        if (!awardFinished) {
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // When the fragment has no context the animation is never set up and the modal dismisses
        // itself; otherwise 500dp becomes pixels, for example 1000 at density 2.
        if (context != null) {
            rewardedPresenter.onRewardedVideoTokenAwardAnimInit(
                    Utility.dipToPixels(requireContext(), 500f).toInt(),
                    requireContext(),
                    resourceHandler)
        } else {
            dismiss()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        binding = RewardedVideoPopupConfirmationBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun showLorviDex(lorviDex: LorviDexSprite) {

        val args = arguments

        // Missing arguments are only logged, so no animation is loaded and no listener will
        // dismiss the modal.
        if (args == null) {
            Timber.e("Data is missing while creating the drop down RewardedVideo Token Award Animation!")
        } else {
            this.lorviDex = lorviDex

            // The amount stays a string; with no "TOKENS" key it falls back to "0" from
            // DEFAULT_VALUE.
            val tokenAmount = args.getString("TOKENS", DEFAULT_VALUE.toString())
            val userName = args.getString("USER_NAME", "")

            val title = requireContext().getString(2131886767, userName)

            val grantAnimationInfoList = ArrayList<MyLottieAnimationView.ImageInfo>()

            // The first image carries the formatted title with the user name, the second the token
            // amount; both go to loadAnimation in this order.
            val userNameTitleAnim = MyLottieAnimationView.ImageInfo(title, R.color.white, 80f, requireContext().getString(2131886437), "Way_To_Go_Jordan__after_watchVideoPopup.png", 688, 96, null, Bitmap.Config.ARGB_8888)
            val tokenTextInfoAnim = MyLottieAnimationView.ImageInfo(tokenAmount, R.color.white, 68f, requireContext().getString(2131886437), "10_000__wordsEnd.png", 500, 220, null, Bitmap.Config.ARGB_8888)

            grantAnimationInfoList.add(userNameTitleAnim)
            grantAnimationInfoList.add(tokenTextInfoAnim)

            val lottieAnimationView = binding!!.rewardedVideoLottieView
            lottieViews?.add(lottieAnimationView)
            lottieAnimationView.setCacheComposition(false)
            lottieAnimationView.loadAnimation(3, "grant_animation", grantAnimationInfoList, HashMap())

            val simpleAnimationListener = object : SimpleAnimatorListener() {
                // The end of the animation is the normal path to dismiss.
                override fun onAnimationEnd(animation: Animator) {
                    dismiss()
                }

                override fun onAnimationStart(animation: Animator) {
                    if (modalListener != null) {
                        modalListener!!.onModalStart(tag, true)
                    }
                }
            }

            lottieAnimationView.addAnimatorListener(simpleAnimationListener)
            // Passes this fragment and the view to the update dispatcher so frame updates can
            // reach the fragment.
            lottieAnimationView.addAnimatorUpdateListener(AnimatorUpdateDispatcher(1, this, lottieAnimationView))
        }
    }

    /**
     * Prompts are ignored here and the callback is never invoked.
     */
    override fun showActionPrompt(stringId: Int, optionLabel: String, callback: () -> Unit) {
        // do nothing
    }

    override fun showMessageResource(messageResId: Int) {
        // do nothing
    }

    companion object {

        /**
         * Default constant values
         */
        const val DEFAULT_VALUE: Int = 0
    }
}

/*
 * Shows a drop-down token award as a Lottie animation and reports its lifecycle to the host
 * activity. Tokens and multiplier come from the fragment arguments. showLorviDex uses them to
 * build the name and amount images and the digit and multiplier image swaps, then loads the
 * animation. open plays it. Animation start, per-frame progress and end are passed to the host,
 * which must implement AnimationController and DropDownModalListener. hideAward both finishes the
 * drop-down and sets animationFinished, so onPause ends it early only while it is still running.
 */
package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.RenderMode
import java.util.Locale
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.Utility
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.TokenAwardedDropDownBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.token.TokenAwardedPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.TokenAwardedView
import pch.apps.pchslots.ui.animation.LorviDexSprite
import pch.apps.pchslots.ui.animation.SimpleAnimatorListener
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.ui.common.MyLottieAnimationView
import pch.apps.pchslots.ui.common.MyLottieAnimationView.ImageInfo
import pch.apps.pchslots.ui.common.MyLottieAnimationView.TextBorder
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class TokenAwardedFragment :
    BaseFragment(),
    TokenAwardedView,
    DropDown {

    companion object {
        /**
         * Starting value of totalTokens until showLorviDex reads the arguments.
         */
        const val DEFAULT_VALUE = 0
    }

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    private var isShowing: Boolean = false
    private var totalTokens: Int = DEFAULT_VALUE
    internal var lorviDexSprite: LorviDexSprite? = null
    private var animationFinished = false
    private var modalListener: DropDownModalListener? = null

    @Inject
    lateinit var tokenAwardedPresenter: TokenAwardedPresenter
    private var animationController: AnimationController? = null
    internal var _binding: TokenAwardedDropDownBinding? = null
    /**
     * Valid only between createContentView and onDestroyView; reading it outside that window
     * throws a NullPointerException.
     */
    private val binding: TokenAwardedDropDownBinding
        get() = _binding!!
    /**
     * Views started by open, kept so onPause can pause them; set to null in onDestroyView, after
     * which open and onPause skip it.
     */
    private var lottieViews: ArrayList<MyLottieAnimationView>? = arrayListOf()
    private var isReady = false

    interface AnimationListener {
        fun onFinish()
    }

    interface AnimationController {
        fun updateProgress(
            progressVal: Int,
            duration: Long,
            progressDelay: Long
        )

        fun notifyAnimationFinished()
    }

    override fun createComponent(
        activityComponent: ActivityInjectorComponent
    ): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    override fun getPresenter(): Presenter<TokenAwardedView>? {
        // Returns null until injectComponent has filled the field, so callers do not trip the
        // lateinit check.
        return if (::tokenAwardedPresenter.isInitialized) tokenAwardedPresenter else null
    }

    override fun getViewInstance(): View {
        return this
    }

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectTokenAwardedFragment(this)
    }

    override fun setRainEnabled(enabled: Boolean) {
        if (enabled) {
            pchAppProgressDialog.show()
        } else {
            pchAppProgressDialog.dismiss()
        }
    }

    override fun close() {
        modalListener?.onModalEnd(tag, null, false, false)
    }

    override fun showLorviDex(userName: String, lorviDex: LorviDexSprite) {
        // Without arguments nothing is loaded and only an error is logged.
        this.arguments?.let { bundle ->
            val tokens = bundle.getInt("TOKENS")
            val multiplier = bundle.getInt("MULTIPLIER")

            // For example, 2500 tokens with multiplier 2 gives 5000, shown as "5,000" in the
            // amount image.
            totalTokens = tokens * multiplier
            this.lorviDexSprite = lorviDex

            val imageInfoList = arrayListOf<ImageInfo>()

            val winnerTemplate = "$userName!"
            val winnerFont = resources.getString(R.string.comic_sans_condensed_bold_system)
            val winnerBorder = TextBorder()
            val winnerConfig = Bitmap.Config.ARGB_8888
            val winnerImg =
                ImageInfo(winnerTemplate, R.color.comic_sans_border_color, 113f, winnerFont, "winnerName.png", 1080, 180, winnerBorder, winnerConfig)

            // Locale.US makes the grouping separator a comma whatever the device locale.
            val awardValueTemplate = String.format(Locale.US, "%,d", totalTokens)
            val awardValueFont = resources.getString(R.string.comic_sans_condensed_bold_system)
            val awardValueBorder = TextBorder()
            val awardValueConfig = Bitmap.Config.ARGB_8888
            val awardImg =
                ImageInfo(awardValueTemplate, R.color.comic_sans_border_color, 200f, awardValueFont, "400K_.png", 871, 213, awardValueBorder, awardValueConfig)

            imageInfoList.add(winnerImg)
            imageInfoList.add(awardImg)

            val quantityMap = HashMap<String, String>()
            val digits = arrayListOf<Int>()

            val digitNames = arrayListOf("5.png", "4.png", "3.png", "2.png", "1.png", "0.png")
            // The digit images use the base count, not the multiplied total.
            var baseVal = tokens

            // Digits of the base token count, lowest digit first
            do {
                // For 2500 this yields [0, 0, 5, 2]; do-while makes 0 yield a single digit 0.
                digits.add(baseVal % 10)
                baseVal /= 10
            } while (baseVal > 0)

            // Each digit placeholder image is swapped for its digit image, unused places are blanked
            for (i in digitNames.indices) {
                // The list runs from 5.png down, so 5.png gets the lowest digit. For [0, 0, 5, 2],
                // 5.png and 4.png map to 0.png, 3.png to 5.png and 2.png to 2.png, while 1.png and
                // 0.png are blanked.
                if (i >= digits.size) {
                    quantityMap[digitNames[i]] = ""
                } else {
                    quantityMap[digitNames[i]] = digits[i].toString() + ".png"
                }
            }

            // A count under 1000 has at most three digits, so the comma image is hidden.
            if (digits.size < 4) {
                quantityMap["comma.png"] = ""
            }

            // Copies the digit map and adds the multiplier swaps. Only multiplier 10 replaces the
            // 2x images; any other value keeps them.
            val mult = HashMap(quantityMap)
            if (multiplier == 10) {
                mult["2xDarkBlueLG.png"] = "10xDarkBlueLG.png"
                mult["2xGreyLG_b.png"] = "10xGreyLG_b.png"
            }

            binding.animation.setCacheComposition(false)
            binding.animation.loadAnimation(1, "dropdown_animation", imageInfoList, mult)

            binding.animation.setRenderMode(RenderMode.HARDWARE)

            // Animation start opens the modal through the host, and the natural end runs
            // hideAward.
            binding.animation.addAnimatorListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    hideAward()
                }

                override fun onAnimationStart(animation: Animator) {
                    modalListener?.onModalStart(tag, true)
                }
            })

            binding.animation.addAnimatorUpdateListener {
                // Lottie's animator gives the current frame as a Float.
                val progress = (it.animatedValue as Float).toInt()
                val playTime = it.currentPlayTime
                val duration = it.duration
                // Passes the current frame, elapsed play time and total duration to the host on
                // every animator update.
                animationController?.updateProgress(progress, playTime, duration)
            }
        } ?: run {
            Timber.e("Data is missing while creating the drop down Token Award Animation!")
        }
    }

    override fun hideAward() {
        // Marked before notifying, so a later onPause does not call hideAward again.
        animationFinished = true
        animationController?.notifyAnimationFinished()
        modalListener?.onModalDismiss()
    }

    override fun showActionPrompt(prompt: Int, optionLabel: String, callback: () -> Unit) {
        // If the helper returns null or has no dialog, nothing is shown.
        errorWithOptionForFragment(this, resourceHandler, prompt, optionLabel, callback)?.dialog?.show()
    }

    override fun showMessageResource(messageResId: Int) {
        errorForFragment(this, resourceHandler, messageResId)?.dialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement both AnimationController and DropDownModalListener. If
            // either cast fails, a ClassCastException is thrown during attach.
            animationController = context as AnimationController
            modalListener = context as DropDownModalListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement AnimationController")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pchAppProgressDialog.dismiss()
        // Runs before _binding is cleared, because binding throws once _binding is null.
        binding.animation.clear()
        // Nulling the list makes later open and onPause calls skip it.
        lottieViews = null
        lorviDexSprite?.cleanup()
        lorviDexSprite = null
        _binding = null
    }

    override fun onPause() {
        super.onPause()

        // Keeps only the views still on screen and pauses them. A drop-down that has not finished
        // is then ended instead of being resumed later.
        lottieViews = lottieViews?.filter { view -> view.isShown }?.let { ArrayList(it) }
        lottieViews?.forEach { it.pauseAnimation() }
        if (!animationFinished) {
            hideAward()
        }
    }

    override fun onResume() {
        super.onResume()

        context?.let {
            val scale = 500f
            // Converts 500 dp to pixels for the current screen density and passes that size to the
            // presenter.
            val layoutParam = Utility.dipToPixels(it, scale).toInt()
            tokenAwardedPresenter.showAward(layoutParam, it, resourceHandler)
        } ?: run {
            // Without a context the award cannot be shown, so the drop-down is ended at once.
            hideAward()
        }
    }

    override fun open() {
        // Registers the view for pausing in onPause, then makes it visible and starts playback.
        lottieViews?.add(binding.animation)
        binding.animation.visibility = android.view.View.VISIBLE
        binding.animation.playAnimation()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = TokenAwardedDropDownBinding.inflate(inflater, container, false)
        return binding.root
    }
}

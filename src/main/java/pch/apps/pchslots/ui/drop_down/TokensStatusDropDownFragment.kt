package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownTokensStatusFragmentBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.tokens_status.TokensStatusDropDownPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.TokensStatusDropDownView
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class TokensStatusDropDownFragment : BaseFragment(), TokensStatusDropDownView, DropDown {

    private var binding: DropDownTokensStatusFragmentBinding? = null

    lateinit var resourceHandler:ResourceHandler
    @Inject set

    @Inject
    lateinit var mPresenter: TokensStatusDropDownPresenter

    override fun getPresenter(): Presenter<TokensStatusDropDownView>? =
            if (this::mPresenter.isInitialized) mPresenter else null
    override fun getViewInstance(): View? = this
    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent =
            activityComponent.fragmentInjector

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectTokensStatusDropDownFragment(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        val newBinding = DropDownTokensStatusFragmentBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun showStatus(content: TokensStatusDropDownView.Content) {
        // This may only be called between createContentView and onDestroyView, because binding is
        // null outside that window.
        binding!!.statusView.text = StringUtils.formatNumber(content.allTimeTokens)
        // statusText must be a colour string that Color.parseColor accepts, such as "#RRGGBB".
        // Anything else throws IllegalArgumentException.
        binding!!.bottomPartial.bottomView.setBackgroundColor(Color.parseColor(content.statusText))
    }

    override fun hide() {
        modalListener?.onModalDismiss()
    }

    override fun close() {
        // This is set before the animator starts so that further scroll callbacks stop triggering
        // a dismiss.
        closing = true
        // Closing takes the remaining share of the 600 ms open time, so a drop-down already
        // dragged halfway closes faster. For example, scrollProgress 0.75 gives (1 - 0.75) * 600 =
        // 150 ms, and 0 gives the full 600 ms.
        closeAnimator = dropDownController!!.createAnimator(
                ((1 - scrollProgress) * 600L).toLong(),
                false
        )
        closeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {
                modalListener?.onModalStart(tag, false)
            }
            override fun onAnimationEnd(animator: Animator) {
                modalListener?.onModalEnd(tag, null, false, false)
            }
        })
        closeAnimator?.start()
    }

    override fun showError(url: String) {
        GenericWebViewDialog(requireActivity(), url, null).show()
    }

    override fun showMessageResource(messageResource: Int) {
        errorForFragment(this, resourceHandler, messageResource)?.dialog?.show()
    }

    override fun showActionPrompt(messageResource: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForFragment(this, resourceHandler, messageResource, optionLabel, callback)?.dialog?.show()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding!!.actionButton.setOnClickListener { hide() }
        binding!!.tokensView.setOnClickListener { mPresenter.getRedeemTokensUrl() }

        dropDownController?.setScrollView(binding!!.dropDownScrollView)
        val controller = dropDownController
        controller?.manualScrollListener = object : DropDownController.ManualScrollListener {
            override fun onScroll(scrollProgress: Float): Boolean {
                // Only the first drag past the halfway point acts, and only while not already
                // closing. It stores the progress so that close() can shorten its animation.
                if (scrollProgress > 0.5f && !closing) {
                    this@TokensStatusDropDownFragment.scrollProgress = scrollProgress
                    modalListener?.onModalDismiss()
                }
                // Returns false once closing has begun.
                return !closing
            }
        }
        controller?.setLayoutListener(object : DropDownController.LayoutListener {
            override fun onLayout() {
                // The open animation waits for layout, presumably because the controller needs
                // measured sizes to animate from.
                openAnimator = dropDownController!!.createAnimator(600L, true)

                openAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {
                        modalListener?.onModalStart(tag, true)
                    }
                    override fun onAnimationEnd(animator: Animator) {
                        modalListener?.onModalEnd(tag, null, true, false)
                    }
                })
                openAnimator?.start()
            }
        })
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.actionButton.background.setColorFilter(
                ContextCompat.getColor(view.context, pch.apps.pchslots.R.color.actionButtonColor),
                PorterDuff.Mode.SRC_IN)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null context casts to null. A context that does not implement the interface lands
            // in the catch, and every modalListener?. call then does nothing.
            modalListener = this.context as DropDownModalListener?
        } catch (castException: ClassCastException) {
            /** The context does not implement the DropDownModalListener interface. */
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            modalListener = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The controller is created here so it already exists when onActivityCreated wires it up.
        dropDownController = DropDownController(requireContext())
    }

    /**
     * Listeners are removed before cancel because ValueAnimator.cancel() also fires
     * onAnimationEnd, which would otherwise report a modal end to the listener while the fragment
     * is being destroyed.
     */
    override fun onDestroy() {
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume loads the tokens status again.
        mPresenter.onInit()
    }

    var modalListener: DropDownModalListener? = null
    var scrollProgress: Float = 0f
    var closing: Boolean = false
    var openAnimator: ValueAnimator? = null
    var closeAnimator: ValueAnimator? = null

    var dropDownController: DropDownController? = null

    companion object {
        const val ZERO_VALUE = 0
    }
}

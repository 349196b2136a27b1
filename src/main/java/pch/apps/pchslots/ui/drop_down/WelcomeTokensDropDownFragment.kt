/*
 * Shows a drop-down modal that reports a token amount, slides in once laid out, and dismisses
 * itself after a delay. onCreate builds the DropDownController and reads the queue path.
 * onActivityCreated gives the controller the scroll view and a layout listener that starts the
 * opening animation. onResume fills the colour and message from the arguments. If the host context
 * implements DropDownModalListener, it receives start and end events for opening and for close(),
 * plus a dismiss request once the opening ends and the auto-close delay passes; the binding and
 * animators are released in onDestroyView and onDestroy.
 */
package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import pch.apps.libraries.ui.common.TypefacedTextView
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.drop_down.ObservableScrollView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownCommonBottomPartialBinding
import pch.apps.pchslots.databinding.DropDownWelcomeTokensFragmentBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment

import timber.log.Timber

class WelcomeTokensDropDownFragment : BaseFragment(), View, DropDown {

    @Inject
    lateinit var mResourceHandler: ResourceHandler

    private var mBinding: DropDownWelcomeTokensFragmentBinding? = null
    /**
     * Read from the "QUEUE_PATH" argument in onCreate and passed unchanged to every onModalEnd
     * call; it stays null when there are no arguments or the key is absent.
     */
    internal var mQueuePath: String? = null

    /**
     * Created in onCreate, so it is already set when onActivityCreated hands it the scroll view.
     */
    private var mLayoutController: DropDownController? = null

    /**
     * Non-null only while the host context implements DropDownModalListener; it is set in onAttach
     * and cleared in onDestroy.
     */
    private var mListener: DropDownModalListener? = null
    /**
     * Delay in milliseconds before the dismiss request; it is set in onResume and read when the
     * opening animation ends.
     */
    private var mAutoCloseTime: Long = 0

    // Animations played for opening and closing the modal
    private var mAnim: ValueAnimator? = null
    private var mCloseAnim: ValueAnimator? = null

    override fun createComponent(activityComponent: ActivityInjectorComponent)
            : FragmentInjectorComponent = activityComponent.fragmentInjector

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectWelcomeTokensDropDownFragment(this)
    }

    /**
     * There is no presenter, so the fragment drives its own lifecycle.
     */
    override fun getPresenter(): Presenter<*>? = null

    override fun getViewInstance() = this

    override fun showActionPrompt(eventCode: Int, message: String, callback: () -> Unit) {
        // The popup is shown only when the helper returns one; the callback runs on its option.
        errorWithOptionForFragment(this, mResourceHandler, eventCode, message, callback)?.popup?.show()
    }

    override fun showMessageResource(messageResId: Int) {
        errorForFragment(this, mResourceHandler, messageResId)?.popup?.show()
    }

    override fun close() {
        // The duration works out as (1.0 - 0.0) * 600 = 600 ms, matching the opening animation;
        // the flag is false here and true for opening.
        val closeAnime = mLayoutController?.createAnimator(((1.0f - 0.0f) * 600).toLong(), false)
        mCloseAnim = closeAnime

        mCloseAnim?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {
                // The tag identifies this fragment to the listener, and false marks the closing
                // direction.
                mListener?.onModalStart(tag, false)
            }

            override fun onAnimationEnd(animation: Animator) {
                mListener?.onModalEnd(tag, mQueuePath, false, false)
            }
        })

        // Relies on the controller having returned an animator; a null result would throw here.
        mCloseAnim!!.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // mBinding is set in createContentView, which runs before this callback.
        mLayoutController?.setScrollView(mBinding!!.dropDownScrollView)
        mLayoutController?.setLayoutListener(object : DropDownController.LayoutListener {
            override fun onLayout() {
                // The opening animator is created only after the controller reports layout, so it
                // never starts before the views are laid out.
                mAnim = mLayoutController?.createAnimator(600, true)

                mAnim?.addListener(object: Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        mListener?.onModalStart(tag, true)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        val listener = mListener
                        // The auto-dismiss is scheduled only when a listener exists, because
                        // onModalDismiss is its only effect.
                        if (listener != null) {
                            listener.onModalEnd(tag, mQueuePath, true, false)

                            // Dismiss the modal automatically once the closing time has elapsed
                            mBinding!!.dropDownScrollView.postDelayed({
                                mListener?.onModalDismiss()
                            }, mAutoCloseTime)
                        }
                    }
                })

                mAnim?.start()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A context that does not implement the interface throws ClassCastException, while a
            // null context casts to null.
            mListener = this.context as DropDownModalListener?
        } catch (e: ClassCastException) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            mListener = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutController = DropDownController(requireContext())

        // Reset first so the field is null when no arguments were supplied.
        mQueuePath = null
        val bundle = arguments

        if (bundle != null) {
            mQueuePath = bundle.getString("QUEUE_PATH", null)
        }
    }

    override fun onDestroy() {
        // Listeners are removed before cancel(), because cancel() still fires onAnimationEnd,
        // which would otherwise send end and dismiss events from a destroyed fragment.
        mAnim?.removeAllListeners()
        mAnim?.cancel()

        mCloseAnim?.removeAllListeners()
        mCloseAnim?.cancel()

        if (mListener != null)
            mListener = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The views are not touched after this point, so the binding is dropped to release them.
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        val bundle = arguments

        // Without arguments the message and colour cannot be filled, so the listener is asked to
        // dismiss at once.
        if (bundle == null) {
            Timber.e("Data is missing while creating the Welcome Tokens drop down animation!")
            mListener?.onModalDismiss()
            return
        }
        // A missing "TOKENS" key yields 0. parseColor throws IllegalArgumentException on a
        // malformed "COLOR_HEX" value, and white is used when the key is absent.
        val tokens = bundle.getLong("TOKENS")
        val color = Color.parseColor(bundle.getString("COLOR_HEX", "#FFFFFF"))
        mAutoCloseTime = bundle.getLong("AUTO_CLOSING_TIME", 2000)
        val formattedTokens = StringUtils.formatNumber(tokens)
        mBinding!!.bottomPartial.bottomView.setBackgroundColor(color)

        // The formatted token count fills the format argument of this string resource.
        val finalMessage = requireContext().getString(2131886352, formattedTokens)
        mBinding!!.messageView.text = finalMessage
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // SRC_IN replaces the title background's colour with the pop-up colour while keeping the
        // drawable's shape and alpha.
        mBinding!!.titleView.background.setColorFilter(ContextCompat.getColor(view.context, R.color.background_color_pop_up_drop_downs), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The binding is built by hand. Each required child is looked up in a fixed order, and
     * missingId always holds the id currently being checked, so the exception names the first view
     * that is absent.
     */
    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): android.view.View {
        val root = inflater.inflate(R.layout.drop_down_welcome_tokens_fragment, parent, false)
        // Id of the first required view that could not be found
        var missingId = 2131362144
        if (ViewBindings.findChildViewById<LinearLayout>(root, 2131362144) != null) {
            missingId = 2131362175
            if (ViewBindings.findChildViewById<TypefacedTextView>(root, 2131362175) != null) {
                // The inflated root must itself be an ObservableScrollView, otherwise this cast
                // throws ClassCastException.
                val dropDownScrollView = root as ObservableScrollView
                missingId = 2131362604
                if (ViewBindings.findChildViewById<LinearLayout>(root, 2131362604) != null) {
                    missingId = R.id.bottomPartial
                    val bottomPartialView = ViewBindings.findChildViewById<android.view.View>(root, R.id.bottomPartial)
                    if (bottomPartialView != null) {
                        val bottomPartial = DropDownCommonBottomPartialBinding.bind(bottomPartialView)
                        missingId = R.id.titleView
                        val titleView = ViewBindings.findChildViewById<TypefacedTextView>(root, R.id.titleView)
                        if (titleView != null) {
                            missingId = R.id.spinner
                            if (ViewBindings.findChildViewById<ImageView>(root, R.id.spinner) != null) {
                                missingId = R.id.messageView
                                val messageView = ViewBindings.findChildViewById<TypefacedTextView>(root, R.id.messageView)
                                if (messageView != null) {
                                    // The scroll view fills both the root slot and the
                                    // dropDownScrollView field of the binding.
                                    mBinding = DropDownWelcomeTokensFragmentBinding(dropDownScrollView, dropDownScrollView, bottomPartial, titleView, messageView)
                                    return dropDownScrollView
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the "package:type/entry" form, which makes the error message
        // readable.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * A compile-time constant, reachable as WelcomeTokensDropDownFragment.ZERO.
         */
        const val ZERO = 0
    }
}

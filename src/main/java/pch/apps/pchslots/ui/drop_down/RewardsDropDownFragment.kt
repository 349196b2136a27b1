/*
 * Shows a rewards drop-down modal: a fragment that builds its view binding by hand, fills it from
 * presenter content and animates itself in and out through a DropDownController. After injection,
 * onResume asks the presenter to refresh, and showContent and the other view methods put results
 * on screen. The controller's layout callback starts a 600 ms opening animation; dragging past
 * halfway or pressing the secondary button notifies the modal listener, and close runs the
 * remaining share of that duration. Listener start and end events carry the fragment tag and a
 * flag that is true for opening and false for closing. The binding exists only between
 * createContentView and onDestroyView, so delayed work checks it before use.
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
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import com.squareup.picasso.Picasso
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.drop_down.ObservableScrollView
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownCommonBottomPartialBinding
import pch.apps.pchslots.databinding.DropDownRewardsFragmentBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.rewards.RewardsDropDownPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.RewardsDropDownView
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class RewardsDropDownFragment : BaseFragment(), RewardsDropDownView, DropDown {
    private companion object {
        /**
         * Used as a line index into the subtitle's text layout, so 0 means the first line.
         */
        private const val initialIndex = 0
    }

    @Inject
    lateinit var mPresenter: RewardsDropDownPresenter

    @Inject
    lateinit var mResourceHandler: ResourceHandler

    /**
     * Created in onCreate, so it is null before that; every use goes through a safe call.
     */
    private var dropDownController: DropDownController? = null
    /**
     * Set in onAttach from the host context; it stays null when the host does not implement the
     * listener, and then open and close events are not reported.
     */
    var modalListener: DropDownModalListener? = null
    /**
     * Drag progress at the moment a drag dismissed the modal; it stays 0 otherwise, which gives
     * close its full duration.
     */
    private var scrollProgress = 0f
    /**
     * Set once close starts and never reset; it stops further drag dismissals and makes the scroll
     * callback return false.
     */
    private var isClosing = false
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null

    /**
     * Non-null only between createContentView and onDestroyView; the non-null assertions below
     * rely on being called inside that window.
     */
    internal var binding: DropDownRewardsFragmentBinding? = null

    override fun createComponent(
            activityComponent: ActivityInjectorComponent): FragmentInjectorComponent =
            activityComponent.fragmentInjector

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectRewardsDropDownFragment(this)
    }

    /**
     * Returns null until injection has set the presenter, so callers must handle a missing
     * presenter.
     */
    override fun getPresenter(): Presenter<RewardsDropDownView>? =
            if (::mPresenter.isInitialized) mPresenter else null

    override fun getViewInstance(): View = this

    /**
     * Only reports the dismiss request; the animation itself starts when close is called.
     */
    override fun hide() {
        modalListener?.onModalDismiss()
    }

    override fun showContent(content: RewardsDropDownView.Content) {
        with(binding!!) {
            titleView.text = content.title
            // Falls back to a fixed string resource when the content has no prize drawing text.
            amountView.text = content.prizeDrawingText ?: getString(R.string.dialog_rewards_drawing_text)
            subtitleView.text = content.description
            // Posted so it runs after the text has been laid out, because formatTitleLowerCase
            // reads the layout; the identity check skips it if the view was destroyed or rebuilt
            // in the meantime.
            subtitleView.post { if (binding === this) formatTitleLowerCase() }
            noteView.text = getString(R.string.dialog_rewards_footer_two, content.footerText)
            noteView.visibility = android.view.View.VISIBLE
            footerTextView.text = StringUtils.formatNumber(content.tokenBalance)
            // The key must parse as a color string such as "#RRGGBB"; otherwise parseColor throws.
            bottomPartial.bottomView.setBackgroundColor(Color.parseColor(content.key))

            Picasso.get().load(content.imageUrl).into(iconView)
        }
    }

    override fun close() {
        isClosing = true
        // Scales the 600 ms full duration by the distance left; for example, a drag dismissal at
        // progress 0.75 gives (1 - 0.75) * 600 = 150 ms, and a button close with progress 0 gives
        // 600 ms.
        val timeToFinish: Long = ((1 - scrollProgress) * 600L).toLong()
        closeAnimator = dropDownController?.createAnimator(timeToFinish, false)
        closeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit
            override fun onAnimationEnd(animator: Animator) {
                // Reports the end with the closing flag false, matching the onModalStart call
                // below.
                modalListener?.onModalEnd(tag, null, false, false)
            }

            override fun onAnimationCancel(animator: Animator) = Unit
            override fun onAnimationStart(animator: Animator) {
                modalListener?.onModalStart(tag, false)
            }
        })
        closeAnimator?.start()
    }

    override fun showError(url: String) {
        val activity = requireActivity()
        GenericWebViewDialog(activity, url, null).show()
    }

    override fun showActionPrompt(stringResId: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForFragment(this, mResourceHandler, stringResId, optionLabel, callback)?.dialog?.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the context does not implement the listener, and
        // that is caught here and turned into a null listener.
        modalListener = try {
            this.context as DropDownModalListener?
        } catch (e: ClassCastException) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before the view exists; onActivityCreated later attaches it to the scroll
        // view.
        dropDownController = DropDownController(requireContext())
    }

    override fun onDestroy() {
        // Listeners are removed before cancel because cancelling an animator still calls
        // onAnimationEnd, which would otherwise report onModalEnd from a destroyed fragment.
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Timber.d("Unregister app id expiration receiver")
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so content is reloaded each time the fragment returns to the
        // foreground.
        mPresenter.refreshContent()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(binding!!) {
            secondaryButton.setOnClickListener { hide() }
            primaryButton.setOnClickListener { mPresenter.getRedeemTokensUrl() }
        }
        // The scroll view must be attached before the listeners below can receive drag and layout
        // events.
        dropDownController?.attachScrollView(binding!!.dropDownScrollView)
        dropDownController?.manualScrollListener = object : DropDownController.ManualScrollListener {
            override fun onManualScroll(scrollProgress: Float): Boolean {
                // Dismisses the modal once it has been dragged past halfway
                if (scrollProgress > 0.5f && !isClosing) {
                    this@RewardsDropDownFragment.scrollProgress = scrollProgress
                    modalListener?.onModalDismiss()
                }
                // Stops handling drags once closing has begun.
                return !isClosing
            }
        }
        dropDownController?.setLayoutListener(object : DropDownController.LayoutListener {
            override fun onLayout() {
                // The opening animator is created on layout, presumably because the controller
                // needs measured sizes; it always runs for the full 600 ms.
                openAnimator = dropDownController?.createAnimator(600L, true)
                openAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationEnd(animator: Animator) {
                        modalListener?.onModalEnd(tag, null, true, false)
                    }

                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) {
                        modalListener?.onModalStart(tag, true)
                    }
                })
                openAnimator?.start()
            }
        })
        Timber.d("Register app id expiration receiver")
    }

    override fun showMessageResource(stringResId: Int) {
        errorForFragment(this, mResourceHandler, stringResId)?.dialog?.show()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // SRC_IN keeps the shape and alpha of each button's background and replaces its colour
            // with the tint.
            primaryButton.getBackground().setColorFilter(ContextCompat.getColor(view.context, R.color.dialog_send_mail_first_item_color), PorterDuff.Mode.SRC_IN)
            secondaryButton.getBackground().setColorFilter(ContextCompat.getColor(view.context, R.color.background_utility_button), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        // Inflates without attaching to the container, as the fragment framework adds the view
        // itself.
        val view = inflater.inflate(2131558494, container, false)
        // Binds the required child views; the first one missing is reported by its id
        var id = 2131362117
        // The lookups run in this order and each one sets id first, so when a lookup returns null
        // the block exits and id still holds the view that was not found.
        run {
            val primaryButton = ViewBindings.findChildViewById<AnimatedButton>(view, id) ?: return@run
            id = 2131362176
            val titleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362177
            val subtitleView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362203
            val amountView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The inflated root itself is the scroll view, so this cast throws if the layout root
            // is of another type.
            val dropDownScrollView = view as ObservableScrollView
            id = 2131362320
            // Some children are only checked for presence and then discarded, because the binding
            // keeps no field for them.
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362321
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362435
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362483
            val iconView = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131362549
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = 2131362604
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = 2131362929
            val bottomPartialView = ViewBindings.findChildViewById<android.view.View>(view, id) ?: return@run
            // The bottom partial is a nested layout with its own binding, bound from the found
            // child view.
            val bottomPartial = DropDownCommonBottomPartialBinding.bind(bottomPartialView)
            id = 2131362954
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131362975
            val secondaryButton = ViewBindings.findChildViewById<AnimatedButton>(view, id) ?: return@run
            id = 2131362994
            ViewBindings.findChildViewById<Guideline>(view, id) ?: return@run
            id = 2131363070
            val dividerView = ViewBindings.findChildViewById<android.view.View>(view, id) ?: return@run
            id = 2131363245
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363251
            val footerTextView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = 2131363254
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = 2131363256
            val noteView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root scroll view is passed twice, as the binding's root and as its
            // dropDownScrollView field.
            binding = DropDownRewardsFragmentBinding(dropDownScrollView, primaryButton, titleView,
                    subtitleView, amountView, dropDownScrollView, iconView, bottomPartial,
                    secondaryButton, dividerView, footerTextView, noteView)
            // Returns from createContentView itself, so the exception below is reached only when
            // some lookup failed.
            return dropDownScrollView
        }
        // Turns the numeric id into its resource name so the error message names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    private fun formatTitleLowerCase() {
        with(binding!!.subtitleView) {
            // Reads the character offset where the first line starts, which requires a finished
            // layout; showContent posts this call for that reason.
            val indices = layout.getLineStart(initialIndex)
            // Lowercases just the first character; an empty subtitle would make this substring
            // throw.
            val lowerCase = text.substring(indices, indices + 1).toString().lowercase()
            // The lowered character and the rest of the text from index 1 onward are inserted into
            // a format string, whose result is then parsed as HTML.
            val formatted = context.getString(R.string.rewards_dialog_format_subtitle, lowerCase, text.subSequence(1, text.length))

            text = HtmlCompat.fromHtml(formatted, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }
}

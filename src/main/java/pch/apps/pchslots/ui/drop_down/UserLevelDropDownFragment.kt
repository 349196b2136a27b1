/*
 * Shows the user's level in a drop-down panel (badge, colour, token range and message) and
 * animates the panel open and closed through a DropDownController. onCreate creates the
 * controller, and createContentView inflates the binding. onViewCreated wires the learn-more taps,
 * and onActivityCreated gives the controller the scroll view and listeners; the open animation
 * starts once the controller reports layout. Dragging past half, showLoading and hide only ask the
 * host to dismiss. close() then plays the rest of the closing animation and reports start and end
 * to the host listener.
 */
package pch.apps.pchslots.ui.drop_down

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import javax.inject.Inject
import pch.apps.libraries.ui.drop_down.DropDown
import pch.apps.libraries.ui.drop_down.DropDownController
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.utils.StringUtils
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownUserLevelFragmentBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.ContentImpl
import pch.apps.pchslots.mvp.presenter.drop_down.user_level.UserLevelDropDownPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.UserLevelDropDownView
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class UserLevelDropDownFragment : BaseFragment(),
        UserLevelDropDownView,
        DropDown {

    /** -- PUBLIC MEMBERS */
    @Inject lateinit var presenter: UserLevelDropDownPresenter
    /**
     * Turns level ids into drawable ids and builds the error popups shown by the show-message
     * methods.
     */
    @Inject lateinit var resourceHandler: ResourceHandler

    /** -- PRIVATE MEMBERS */
    private var dropDownController: DropDownController? = null
    /**
     * Set in onAttach to the host context when it implements DropDownModalListener. While it is
     * null, open, close and dismiss events reach no one.
     */
    var modalListener: DropDownModalListener? = null
    /**
     * Fraction already dragged when a dismissal was triggered. close() shortens its animation by
     * it; it starts at 0, so a close without a drag runs the full duration.
     */
    private var scrollProgress = DEFAULT_VALUE.toFloat()
    /**
     * Set by close(). From then on the scroll listener stops requesting dismissal and returns
     * false.
     */
    private var isClosing = false
    /**
     * Only showLoading sets this. It is passed as the last argument of onModalEnd when the close
     * animation ends.
     */
    private var isUserDismissed = false

    /**
     * Kept so onDestroy can detach listeners and cancel a running animation.
     */
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null

    private var _binding: DropDownUserLevelFragmentBinding? = null
    /**
     * Valid only between createContentView and onDestroyView; reading it outside that window
     * throws.
     */
    internal val binding get() = _binding!!

    /** -- PUBLIC METHODS */
    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    override fun getPresenter(): Presenter<UserLevelDropDownView>? {
        // Returns null until injection has run.
        return if (::presenter.isInitialized) presenter else null
    }

    override fun getViewInstance(): View {
        return this
    }

    override fun showContent(content: ContentImpl) {
        // Color.parseColor throws IllegalArgumentException on a malformed colour string.
        val mainColor = Color.parseColor(content.colorHex)
        val levelId = content.levelId.lowercase()
        // The drawable is looked up by name; for example, levelId "Gold" becomes
        // "user_level_gold".
        val badgeResId = resourceHandler.getDrawableId("user_level_$levelId")
        binding.badgeView.setImageResource(badgeResId)

        binding.bottomPartial.bottomView.setBackgroundColor(mainColor)
        binding.descriptionView.setTextColor(mainColor)
        binding.titleView.setTextColor(mainColor)
        binding.descriptionView.text = content.name.uppercase()

        val hasNoMaxTokens = content.hasNoMaxTokens()
        val min = content.minTokens
        // Without a maximum the one-argument string is used. Otherwise min and max are both
        // formatted, and a null max shows as 0.
        if (hasNoMaxTokens) {
            binding.titleView.text = getString(R.string.user_level_dropdown_tokens_min_no_max, StringUtils.formatNumber(min))
        } else {
            val max = content.maxTokens
            binding.titleView.text = getString(R.string.user_level_dropdown_tokens_min_and_max, StringUtils.formatNumber(min), StringUtils.formatNumber(max ?: 0L))
        }

        binding.levelView.text = content.message
        // Posted so the height check runs after the new text has been laid out.
        binding.levelView.post { adjustTextViewScrollable() }
    }

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectUserLevelDropDownFragment(this)
    }

    /**
     * A message taller than the screen's third scrolls inside the level view, so the drop-down
     * keeps its height.
     */
    private fun adjustTextViewScrollable() {
        // The posted call can run after the view is gone, so a null binding just returns.
        val levelView = _binding?.levelView ?: return
        // For example, a 1920 px tall screen gives a limit of 640 px.
        val maxHeight = resources.displayMetrics.heightPixels / 3
        if (levelView.height > maxHeight) {
            levelView.maxHeight = maxHeight
            levelView.movementMethod = ScrollingMovementMethod()
        }
    }

    override fun showLoading() {
        isUserDismissed = true
        modalListener?.onModalDismiss()
    }

    override fun hide() {
        modalListener?.onModalDismiss()
    }

    override fun close() {
        isClosing = true
        // The close plays only the undragged part: with scrollProgress 0.75 it takes 600 × 0.25 =
        // 150 ms.
        val duration = TOTAL_DURATION * (1 - scrollProgress)

        // With no controller there is no animator, so no start or end events are reported.
        closeAnimator = dropDownController?.createAnimator(duration.toLong(), false)
        closeAnimator?.addListener(object : Animator.AnimatorListener {

            override fun onAnimationEnd(animation: Animator) {
                modalListener?.onModalEnd(tag, null, false, isUserDismissed)
            }

            override fun onAnimationStart(animation: Animator) {
                modalListener?.onModalStart(tag, false)
            }

            override fun onAnimationCancel(animation: Animator) {
                /* UNUSED */
            }

            override fun onAnimationRepeat(animation: Animator) {
                /* UNUSED */
            }
        })
        closeAnimator?.start()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        /* Attaches the scroll view to the controller */dropDownController?.attachScrollView(binding.contentScrollView)

        /* Scroll listener */dropDownController?.manualScrollListener = object : DropDownController.ManualScrollListener {
            // Past half the drag, and before closing starts, the progress is stored and dismissal
            // is requested. This repeats on each scroll until close() sets isClosing.
            override fun onManualScroll(progress: Float): Boolean {
                if (progress > 0.5f && !isClosing) {
                    scrollProgress = progress
                    modalListener?.onModalDismiss()
                }
                return !isClosing
            }
        }

        /* Layout listener */dropDownController?.setLayoutListener(object : DropDownController.LayoutListener {
            override fun onLayout() {
                // Relies on the controller created in onCreate; the open animation always runs the
                // full 600 ms.
                val animator = dropDownController!!.createAnimator(TOTAL_DURATION, true)
                openAnimator = animator
                animator.addListener(object : Animator.AnimatorListener {

                    override fun onAnimationEnd(animation: Animator) {
                        modalListener?.onModalEnd(tag, null, true, false)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        modalListener?.onModalStart(tag, true)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                openAnimator?.start()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        modalListener = try {
            // The cast throws ClassCastException when the context does not implement the listener.
            // That case is caught and leaves the listener null.
            this.context as DropDownModalListener?
        } catch (exception: ClassCastException) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before the view exists, so onActivityCreated and the animators find it.
        dropDownController = DropDownController(requireContext())
    }

    override fun onDestroy() {
        // Listeners go first because ValueAnimator.cancel() notifies end listeners. Otherwise
        // onModalEnd would fire for a destroyed fragment.
        openAnimator?.removeAllListeners()
        openAnimator?.cancel()
        closeAnimator?.removeAllListeners()
        closeAnimator?.cancel()

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view hierarchy is not held after destruction; later binding access
        // throws.
        _binding = null
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first.
        presenter.init()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both the progress text and the action button request the same learn-more URL.
        binding.progressTextView.setOnClickListener { presenter.loadLearnMoreUrl() }
        binding.actionButton.setOnClickListener { presenter.loadLearnMoreUrl() }

        // Button color is fixed
        binding.actionButton.background.setColorFilter(ContextCompat.getColor(view.context, R.color.mint_50), PorterDuff.Mode.SRC_IN)
    }

    override fun showMessageResource(messageResId: Int) {
        // When the helper returns no popup, nothing is shown.
        errorForFragment(this, resourceHandler, messageResId)?.popup?.show()
    }

    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): android.view.View {
        // Not attached to the group here; the binding wraps the inflated root.
        val root = inflater.inflate(R.layout.drop_down_user_level_fragment, group, false)

        _binding = DropDownUserLevelFragmentBinding.bind(root)

        return root
    }

    override fun showError(url: String) {
        val activity = requireActivity()
        // Opens the given URL in a web view dialog on the hosting activity.
        val errorWebViewDialog = GenericWebViewDialog(activity, url, null)
        errorWebViewDialog.show()
    }

    override fun showActionPrompt(messagePromptTextId: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForFragment(this, resourceHandler, messagePromptTextId, optionLabel, callback)?.popup?.show()
    }

    companion object {

        /**
         * Full animation length in milliseconds. Opening uses all of it; closing uses the
         * undragged fraction.
         */
        private const val TOTAL_DURATION = 600L
        
        /**
         * Starting value of scrollProgress.
         */
        const val DEFAULT_VALUE = 0
    }
}

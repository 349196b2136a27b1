/*
 * Shows a user level-up drop-down and runs its open and close animations through a
 * DropDownController attached to the binding's scroll view. Once the controller reports layout, a
 * 600 ms open animation starts, and its start and end are reported to the host's modal listener.
 * The presenter is initialised in onResume and fills the view through showLevelContent and the
 * prompt methods. If the user scrolls past halfway, the host is asked to dismiss. close() then
 * runs a close animation shortened by dropProgress and hands fromQueue back when it ends.
 * onDestroy strips and cancels both animators.
 */
package pch.apps.pchslots.ui.drop_down.level_up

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
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.DropDownUserLevelUpFragmentBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.ContentImpl
import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.drop_down.UserLevelUpDropDownView
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.ui.drop_down.DropDownModalListener
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment

import timber.log.Timber

import levelup.dropdown.listeners.LevelUpDropDownClickListener

class UserLevelUpDropDownFragment : BaseFragment(), UserLevelUpDropDownView, DropDown {
    /**
     * Set in createContentView and cleared in onDestroyView, so it is non-null only while the view
     * exists; other classes such as StartAnimationAnimatorListener read it directly.
     */
    var binding: DropDownUserLevelUpFragmentBinding? = null

    @Inject
    lateinit var mPresenter: UserLevelUpDropDownPresenter

    @Inject
    lateinit var mBalloonLoader: PCHAppProgressDialog

    @Inject
    lateinit var mResourceHandler: ResourceHandler
    /**
     * Created in onCreate, so it exists before onActivityCreated attaches the scroll view to it.
     */
    private var dropDownController: DropDownController? = null
    var modalListener: DropDownModalListener? = null
    /**
     * Fraction reached by a manual scroll that triggered dismissal; it stays 0 otherwise, giving
     * close() its full 600 ms.
     */
    private var dropProgress = 0f
    /**
     * Origin tag from the arguments, passed back only when the close animation ends; the open
     * animation passes null.
     */
    private var fromQueue: String? = null
    /**
     * Set once close() begins so that later manual scrolls neither dismiss again nor get a true
     * result.
     */
    private var isClosing = false
    /**
     * Both animators are kept so onDestroy can detach their listeners and cancel them.
     */
    private var openAnimator: ValueAnimator? = null
    private var closeAnimator: ValueAnimator? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dropDownController = DropDownController(requireContext())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host context does not implement DropDownModalListener, the cast throws, and the
        // listener stays null, so every modal callback is skipped.
        modalListener = try {
            this.context as DropDownModalListener?
        } catch (e: ClassCastException) {
            Timber.w("Modal Listener not attached!! Opening/Closing events won't be handled externally!")
            null
        }

    }

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): android.view.View {
        binding = DropDownUserLevelUpFragmentBinding.inflate(inflater, parent, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dropDownController?.let { it.attachScrollView(binding!!.dropDownScrollView) }
        dropDownController?.apply {
            manualScrollListener = object : DropDownController.ManualScrollListener {
                override fun onManualScroll(fraction: Float): Boolean {
                    // Only the first scroll past halfway dismisses; dropProgress is stored before
                    // onModalDismiss so a close() reached from that callback already sees it.
                    if (fraction > .5f && !isClosing) {
                        dropProgress = fraction
                        modalListener?.onModalDismiss()
                    }
                    return !isClosing
                }
            }

        }
        dropDownController?.setLayoutListener(object : DropDownController.LayoutListener {
            override fun onLayout() {
                // Built only in the layout callback, so the open animation starts after the
                // controller reports layout; each layout call replaces the stored animator.
                openAnimator = dropDownController?.createAnimator(600L, true)
                openAnimator?.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        modalListener?.onModalStart(tag, true)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // Opening passes null for the queue origin, unlike the close path.
                        modalListener?.onModalEnd(tag, null, true, false)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        // no-op
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        // no-op
                    }
                })
                openAnimator?.start()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        arguments?.let {
            // Re-read on every resume; it stays null when the key is absent.
            fromQueue = it.getString("BUNDLE_EXTRA_FROM_QUEUE", null)
        }

        // Runs after fromQueue is read, on each resume.
        mPresenter.init()
    }

    override fun showLevelContent(content: ContentImpl) {
        // Color.parseColor throws IllegalArgumentException if colorHex is not a valid colour
        // string.
        val bgColor = Color.parseColor(content.colorHex)
        // The drawable name is built from the lowercased level id, e.g. levelId "GOLD" gives
        // "user_level_gold".
        val iconResource = mResourceHandler.getDrawableId("user_level_${content.levelId.lowercase()}")
        binding!!.iconView.setImageResource(iconResource)
        binding!!.bottomPartial.bottomView.setBackgroundColor(bgColor)
        binding!!.messageView.setTextColor(bgColor)
        binding!!.messageView.text = content.title
        binding!!.titleView.text = content.body
        binding!!.titleView.setTextColor(bgColor)
        // Posted so the spark starts once the drop-down is laid out and the sprite has its size.
        binding!!.titleView.post { binding?.sparkSprite?.start() }
    }

    /**
     * True shows the progress dialog and false dismisses it; nothing else in the fragment changes.
     */
    override fun setWheelEnabled(enabled: Boolean) {
        when (enabled) {
            true -> {
                mBalloonLoader.show()
            }
            else -> {
                mBalloonLoader.dismiss()
            }
        }
    }

    override fun close() {
        // Set before the animator is built so that the scroll listener stops dismissing at once.
        isClosing = true
        // The close duration covers only the remaining distance, e.g. dropProgress 0.7 gives (1 −
        // 0.7) × 600 ≈ 180 ms, truncated by toLong; after no manual scroll it is 600 ms.
        val duration = ((1 - dropProgress) * 600L).toLong()
        closeAnimator = dropDownController?.createAnimator(duration, false)

        closeAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                modalListener?.onModalStart(tag, false)
            }

            override fun onAnimationEnd(animator: Animator) {
                // Unlike the open animation, this one hands fromQueue back to the host.
                modalListener?.onModalEnd(tag, fromQueue, false, false)
            }

            override fun onAnimationCancel(animator: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animator: Animator) {
                // no-op
            }
        })

        closeAnimator?.start()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both buttons share one listener type and differ only by index: 0 for the secondary
        // button, 1 for the action button.
        binding!!.secondaryButton.setOnClickListener(
            LevelUpDropDownClickListener(
                this,
                0
            )
        )
        binding!!.actionButton.setOnClickListener(
            LevelUpDropDownClickListener(
                this,
                1
            )
        )
        // SRC_IN tints the background drawable with the colour while keeping its shape and alpha.
        binding!!.actionButton.background.setColorFilter(
            ContextCompat.getColor(view.context, R.color.purple),
            PorterDuff.Mode.SRC_IN
        )
        binding!!.secondaryButton.background.setColorFilter(
            ContextCompat.getColor(view.context, R.color.grey),
            PorterDuff.Mode.SRC_IN
        )

        // The spark sprite is drawn at five times its laid-out size on both axes.
        binding!!.sparkSprite.apply {
            scaleX = 5f
            scaleY = 5f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The view is released here, while the presenter and the animators live until onDestroy.
        binding = null
    }

    override fun getViewInstance(): View = this

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent =
        activityComponent.fragmentInjector

    override fun getPresenter(): Presenter<UserLevelUpDropDownView>? {
        // Returns null until injection has set mPresenter, so callers reaching this before
        // injection do not hit an UninitializedPropertyAccessException.
        return if (::mPresenter.isInitialized) mPresenter else null
    }

    /**
     * The cast throws ClassCastException for any component that is not a
     * FragmentInjectorComponent.
     */
    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectUserLevelUpDropDownFragment(this)
    }

    override fun showActionPrompt(messageResId: Int, optionLabel: String, callback: () -> Unit) {
        // The popup is shown only if the helper returns a non-null result.
        errorWithOptionForFragment(this, mResourceHandler, messageResId, optionLabel, callback)?.popup?.show()
    }

    override fun showMessageResource(messageResId: Int) {
        errorForFragment(this, mResourceHandler, messageResId)?.popup?.show()
    }

    override fun showDialog(url: String, genericDialogListener: GenericDialogListener) {
        GenericWebViewDialog(requireActivity(), url, genericDialogListener).show()
    }

    /**
     * Listeners are removed before cancel(), because cancel() fires onAnimationCancel and then
     * onAnimationEnd, and onAnimationEnd would report onModalEnd to the host during destruction.
     */
    override fun onDestroy() {
        openAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        closeAnimator?.apply {
            removeAllListeners()
            cancel()
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}

/*
 * Hosts a sign-in view and one registration form side by side and switches between them.
 * showFormView picks the form from the current and required permissions and adds it to the scroll
 * view. It then either shows the form directly or calls showSignInView without animation.
 * showSignInView slides and fades sign-in in and the form out, and swaps which of the two buttons
 * is enabled. Each switch reports the class name of the view now shown to onViewChangedListener,
 * and started animators are kept in runningAnimators so they can be cancelled when the view leaves
 * the window.
 */
package pch.apps.pchslots.ui.authentication

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.authentication.listeners.WrapperClickListener
import java.util.Collections
import pch.apps.pchslots.databinding.AuthenticationWrapperViewBinding
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserTypePermission
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase

/**
 * Container for the authentication dialog
 * Holds the SignIn view and a registration form view (chosen by user permissions)
 * Animates between them
 * And when the shown view changes, reports its class name through the view-changed callback
 */
class AuthenticationWrapperView : ConstraintLayout {

    /**
     * Both constructors end in initViews, so binding is set before any other member can read it.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    /**
     * A null form is ignored, so nothing is added when showFormView found no matching form.
     */
    private fun setFormView(view: FormView?) {
        view?.let {
            binding.scrollView.addView(it)
        }
    }

    /**
     * Reading this before initViews has run throws, which is why both constructors call initViews.
     */
    lateinit var binding: AuthenticationWrapperViewBinding
    @JvmField
    var formView: FormView? = null
    var autoFocus = false
    var isLoading = false
    /**
     * Receives the fully qualified class name of whichever view became visible; showFormView
     * replaces it on each call.
     */
    var onViewChangedListener: ((String) -> Unit)? = null

    fun initViews() {
        // Inflated without attaching; the next line adds the root by hand so it becomes a child of
        // this layout.
        binding = AuthenticationWrapperViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        // The secondary button, enabled while sign-in shows, slides to the sign-up form; the
        // primary one, enabled while the form shows, goes back to sign-in.
        binding.secondaryButton.setOnClickListener(WrapperClickListener(this, 0))
        binding.primaryButton.setOnClickListener(WrapperClickListener(this, 1))
    }

    fun setOnForgotPasswordListener(block: (String) -> Unit) {
        binding.signInView.setOnForgotPasswordListener(block)
    }

    fun showFormView(
        currentUserPermission: UserTypePermission,
        requiredPermission: UserTypePermission,
        showSignInFirst: Boolean,
        currentlyInOffer: Boolean,
        onDialogChangedListener: ((String) -> Unit)?,
        source: RegistrationEventsUseCase.EventSource
    ): FormView? {
        // Set before the form is chosen, so the listener is replaced even when no form matches and
        // null is returned.
        onViewChangedListener = onDialogChangedListener
        formView = when (requiredPermission) {
            UserTypePermission.MINI_REG,
            UserTypePermission.MINI_REG_PLUS -> {
                // For a mini-reg requirement, a guest gets the mini-reg-plus form, a mini-reg user
                // gets the upgrade form, and any other current permission gets null.
                when (currentUserPermission) {
                    UserTypePermission.GUEST -> {
                        MiniRegPlusFormView(context).apply {
                            setFirstStepOfTwo(currentlyInOffer)
                            // When this form finds that sign-in is needed, the animated switch to
                            // sign-in runs with the entered email prefilled.
                            signInRequiredObserver = { email ->
                                showSignInView(email = email)
                            }
                            this.source = source
                        }
                    }
                    UserTypePermission.MINI_REG -> {
                        MiniRegPlusUpgradeFormView(context).also {
                            it.firstStepOfTwo = currentlyInOffer
                            it.source = source
                        }
                    }
                    else -> {
                        null
                    }
                }
            }
            UserTypePermission.FULL_REG_SILVER,
            UserTypePermission.FULL_REG_GOLD -> {
                FullRegistrationFormView(context).also { it.source = source }
            }
            else -> {
                null
            }
        }
        // Nothing on screen changes when formView is null.
        formView?.let {
            if (showSignInFirst) showSignInView(isAnimated = false)
            else {
                // When the form is shown first, sign-in is parked at the position its slide-in
                // animation starts from, and only the primary button (back to sign-in) is enabled.
                binding.signInView.x = binding.topGuideline.x
                binding.secondaryButton.isEnabled = false
                binding.primaryButton.isEnabled = true
                onViewChangedListener?.invoke(formView!!::class.java.name)
            }
            setFormView(it)
        }
        return formView
    }

    fun showSignInView(email: String? = null, isAnimated: Boolean = true) {
        if (isAnimated) {
            val signInAnimator = AnimatorSet()
            // Sign-in moves from topGuideline.x to bottomGuideline.x while the scroll view moves
            // from bottomGuideline.x to minus its own width. For example, a 600 px wide scroll
            // view ends at x = -600, just past the left edge.
            val signInSlider = ObjectAnimator.ofFloat(binding.signInView, View.X, binding.topGuideline.x, binding.bottomGuideline.x)
            val scrollViewSlider = ObjectAnimator.ofFloat(binding.scrollView, View.X, binding.bottomGuideline.x, binding.scrollView.width.toFloat() * -1f)
            val signInViewFade = ObjectAnimator.ofFloat(binding.signInView, View.ALPHA, 0f, 1f)
            val scrollViewFade = ObjectAnimator.ofFloat(binding.scrollView, View.ALPHA, 1f, 0f)
            signInAnimator.interpolator = AccelerateInterpolator()
            signInAnimator.playTogether(signInViewFade, scrollViewFade, signInSlider, scrollViewSlider)
            // Visibility and button state change when the animation starts and ends, not when it
            // is built. This listener has no cancel step of its own.
            signInAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    binding.scrollView.visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {
                    binding.signInView.visibility = View.VISIBLE
                    email?.let {
                        binding.signInView.setEmail(it)
                    }
                    binding.secondaryButton.isEnabled = true
                    binding.primaryButton.isEnabled = false
                }
            })
            // Tracked so that onDetachedFromWindow can cancel it; entries are removed only there.
            runningAnimators.add(signInAnimator)
            signInAnimator.start()
        } else {
            // Without animation, the views snap straight to the end positions and states of the
            // animated branch.
            binding.signInView.x = binding.bottomGuideline.x
            binding.scrollView.x = binding.scrollView.width.toFloat() * -1f
            binding.signInView.visibility = View.VISIBLE
            binding.scrollView.visibility = View.INVISIBLE
            binding.secondaryButton.isEnabled = true
            binding.primaryButton.isEnabled = false
        }

        // the header's 'do not sell' link is shown only when autoFocus is set
        binding.headerView.setDoNotSellVisible(autoFocus)
        // Reported on both branches right away, even though the animated switch has only just
        // started.
        onViewChangedListener?.invoke(SignInView::class.java.name)
    }

    // when we detaching from window we release (cancel) all started/prepared animators, and clear running animations list
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Iterating a Collections.synchronizedList needs manual locking on the list itself.
        synchronized(runningAnimators) {
            for (i in runningAnimators) {
                // Listeners are removed first because cancel() would otherwise trigger
                // onAnimationEnd, which touches the bindings of a detached view.
                i.removeAllListeners()
                i.cancel()
            }
            runningAnimators.clear()
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Synchronized wrapper; showSignInView adds to it and onDetachedFromWindow clears it.
     */
    val runningAnimators: MutableList<Animator> = Collections.synchronizedList(ArrayList())

    /*
    Animation listener for the sign-up form
   */
    class SignUpFormAnimationListener(private val view: AuthenticationWrapperView) : Animator.AnimatorListener {

        override fun onAnimationRepeat(animation: Animator) {}

        // Mirrors the sign-in listener in showSignInView. At the start the form becomes visible
        // and the buttons swap, and sign-in is hidden only once the slide ends.
        override fun onAnimationEnd(animation: Animator) {
            view.binding.signInView.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationStart(animation: Animator) {
            view.binding.scrollView.visibility = View.VISIBLE
            view.binding.secondaryButton.isEnabled = false
            view.binding.primaryButton.isEnabled = true
        }
    }
}

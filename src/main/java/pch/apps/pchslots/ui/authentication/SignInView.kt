/*
 * Form view for signing in that acts as the UserLoginView for an injected UserLoginPresenter. It
 * turns the presenter's callbacks into snackbars, popups, progress-dialog dismissal and calls on
 * the hosting context, which is cast to AuthenticationView, AuthenticateI and ComponentExposer.
 * Injection runs through the inner DaggerInjectorForViewGroup, which is attached when the view
 * enters a window and detached when it leaves, keyed by componentKey.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.authentication.listeners.SignInClickListener
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.SignInViewBinding
import pch.apps.pchslots.mvp.presenter.UserLoginPresenter
import pch.apps.pchslots.mvp.view.authentication.AuthenticateI
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.mvp.view.authentication.UserLoginView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.setStrikeThrough
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class SignInView(context: Context, attrs: AttributeSet?) : FormView(context, attrs), UserLoginView {

    val binding: SignInViewBinding
    /**
     * Public, so it can be set directly or through setOnForgotPasswordListener; null means no
     * handler is registered.
     */
    var forgotPasswordListener: ((email: String) -> Unit)? = null

    /**
     * Icepick saves and restores this across instance state, and the inner injector reads and
     * writes it as the key of the component it attaches to.
     */
    @State
    var componentKey: String? = null

    /**
     * Reading these lateinit fields before injection has filled them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: UserLoginPresenter
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog
    @Inject
    lateinit var resourceHandler: ResourceHandler

    private val daggerInjector = DaggerInjectorForViewGroup()

    init {
        // With attachToRoot set to true the layout is added to this view directly, so binding.root
        // must not be added again.
        binding = SignInViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.forgotPassword.setStrikeThrough()
        binding.forgotPassword.setOnClickListener(SignInClickListener(this, 0))
        binding.signInButton.setOnClickListener(SignInClickListener(this, 1))
    }

    /**
     * The progress dialog is dismissed before the error snackbar is shown, so the snackbar appears
     * after loading has ended.
     */
    override fun showMessageResource(messageId: Int) {
        pchAppProgressDialog.dismiss()
        errorForView(this, resourceHandler, messageId).snackbar.show()
    }

    override fun showLoginScreen() {
        pchAppProgressDialog.dismiss()
        authenticationView?.setLoading(true)
    }

    override fun showLoading() {
        // Intentionally left empty.
    }

    /**
     * Re-read from context on each access; the nullable cast gives null only for a null context
     * and throws for a context of any other type.
     */
    private val authenticationView: AuthenticationView?
        get() = context as AuthenticationView?

    override fun showBlockedUserExperience(url: String, message: String?) {
        // When the blocking dialog's callback runs, the host goes back to its login screen in
        // blocked mode and then the progress dialog is dismissed.
        context.showBlockingDialog(url, message) {
            authenticationView?.showLoginScreen(isBlocked = true)
            pchAppProgressDialog.dismiss()
        }
    }

    /**
     * Unlike showMessageResource, this leaves the progress dialog open and shows a popup that is
     * not cancelable and has no close button.
     */
    override fun showErrorResource(resId: Int) {
        val message = resourceHandler.getErrorMessage(resId)
        PopupGeneric(context, message).apply {
            setIcon(R.drawable.bg_alert_red)
            setCancelable(false)
            hideCloseButton = true
            show()
        }
    }

    /**
     * The cancel action returns the host to its login screen, so the context must implement both
     * AuthenticateI and AuthenticationView or a cast throws.
     */
    override fun startVerifyEmailFlow(refCode: String) {
        (context as AuthenticateI).showValidationDialog(
            errType = ValidateEmailView.DialogType.VERIFY,
            cancelAction = { (context as AuthenticationView).showLoginScreen() },
            email = refCode
        )
    }

    /**
     * Shows a snackbar whose action, labelled optionLabel, runs callback; the progress dialog is
     * not touched here.
     */
    override fun showActionPrompt(messageId: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageId, optionLabel, callback).snackbar.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in layout-editor previews; outside them the context must implement
        // ComponentExposer or the cast throws.
        if (!isInEditMode) {
            daggerInjector.attachView(this, (context as ComponentExposer).componentKey)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        daggerInjector.detachView()
    }

    fun setEmail(email: String) {
        binding.emailInput.setText(email)
    }

    /**
     * Set listener to get notified when the Forgot password button in this view is clicked
     */
    fun setOnForgotPasswordListener(block: (email: String) -> Unit) {
        forgotPasswordListener = block
    }

    /**
     * Hands BaseDaggerView this view, its presenter and its saved componentKey through getters, so
     * each access sees the outer view's current values.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<UserLoginView, ViewGroup, BaseComponent, BaseComponent>() {
        override val context: Context get() = this@SignInView.context
        override val view: UserLoginView get() = this@SignInView
        override val presenter: UserLoginPresenter get() = this@SignInView.presenter
        override val componentKey: String? get() = this@SignInView.componentKey
        override fun setComponentKey(key: String?) {
            this@SignInView.componentKey = key
        }

        /**
         * Throws ClassCastException if the parent component is not an ActivityInjectorComponent.
         */
        override fun createComponent(parent: BaseComponent) = (parent as ActivityInjectorComponent).activityViewInjector

        override fun injectView(component: BaseComponent, view: ViewGroup) {
            ((component as ActivityViewInjectorComponent)).injectSignInView(
                    this@SignInView)
        }
    }
}

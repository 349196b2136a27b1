/*
 * Shows the upgrade form and carries out the view contract of its presenter, so the presenter
 * drives it through the overridden methods. On attach, the inner injector uses the host's
 * component key and calls injectView, where Dagger fills presenter and resourceHandler; the view
 * then wires the button and calls presenter.init. setEmail stores the email that
 * setProgressVisible later needs to build the password confirmation dialog. Detaching releases the
 * injector and destroys that dialog, so the next attach builds a new one. Icepick saves
 * componentKey, and the injector reads and sets that same field.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.AuthMiniRegToMiniRegPlusFormBinding
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusUpgradePresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusUpgradeView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.getText
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView
import timber.log.Timber

class MiniRegPlusUpgradeFormView: FormView, MiniRegPlusUpgradeView {

    /**
     * The binding is assigned here because the property has no initializer, and the layout is
     * inflated into this view itself.
     */
    constructor(context: Context) : super(context) {
        binding = AuthMiniRegToMiniRegPlusFormBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * This is a plain field so the Icepick saver can read and write it directly.
     */
    @JvmField
    @State
    var componentKey: String? = null

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var presenter: MiniRegPlusUpgradePresenter

    /**
     * While this is null, setSubmitEnabled and the blocking callback do nothing with it.
     */
    var pchAppProgressDialog: PCHAppProgressDialog? = null

    /**
     * It is created in setProgressVisible only once an email is known, and cleared on detach.
     */
    var passwordConfirmationDialog: PasswordConfirmationDialog? = null

    private var email: String? = null

    /** Whether this is the first of two steps of the mini reg upgrade */
    var firstStepOfTwo: Boolean = false
    var showAdPreferences: Boolean = false

    /**
     * It must be set before the form is dismissed or getEventSource is called, or lateinit access
     * throws.
     */
    lateinit var source: RegistrationEventsUseCase.EventSource

    internal val binding: AuthMiniRegToMiniRegPlusFormBinding

    /**
     * The cast throws if the context is some other type, and it yields null only when the context
     * is null.
     */
    private val authenticationView: AuthenticationView?
        get() = context as AuthenticationView?

    private val daggerInjector: DaggerInjectorForViewGroup = DaggerInjectorForViewGroup()

    override fun showMessageResource(messageId: Int) {
        errorForView(this, resourceHandler, messageId).show()
    }

    override fun onFormDismissed() {
        presenter.logRegistrationEvent(source, "MiniReg_Dismissed")
    }

    override fun showBlockedUserExperience(url: String, message: String?) {
        // When the blocking dialog calls back, both dialogs close and the host shows its blocked
        // state.
        context.showBlockingDialog(url, message) {
            pchAppProgressDialog?.dismiss()
            passwordConfirmationDialog?.dismiss()
            authenticationView?.run { stopLoadingAndShowFacebookView(isBlocked = true) }
        }
    }

    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) pchAppProgressDialog?.show() else pchAppProgressDialog?.dismiss()
    }

    override fun getEventSource(): RegistrationEventsUseCase.EventSource  = source

    override fun hideKeyboard() {
        // Inside run, binding resolves to the dialog's binding, so the invalid-credential error
        // goes on the dialog's password field, and only while the dialog exists.
        passwordConfirmationDialog?.run {
            binding.passwordLayout.error = context.resources.getString(R.string.invalid_credential)
        }
    }

    override fun setProgressVisible(show: Boolean) {
        // The dialog is built at most once per attach and only after setEmail, and until then show
        // and dismiss do nothing.
        if (passwordConfirmationDialog == null) {
            email?.let { email ->
                passwordConfirmationDialog = PasswordConfirmationDialog(context, email) { password ->
                    presenter.setRegistrationEmail(password)
                }
            }
        }
        if (show) passwordConfirmationDialog?.show() else passwordConfirmationDialog?.dismiss()
    }

    override fun showActionPrompt(messageId: Int, optionLabel: String, callback: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageId, optionLabel, callback).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Layout preview has no injection host, so setup stops here.
        if (isInEditMode) return

        // The host context must implement ComponentExposer, or this cast throws.
        val componentName = (context as ComponentExposer).componentKey
        daggerInjector.attachView(this, componentName)
        // The presenter asks for the password once both names are set.
        binding.button.setOnClickListener {
            // The presenter receives the two names only when validateFields passes.
            if (validateFields()) presenter.showFieldErrors(binding.firstNameInputLayout.getText(), binding.lastNameInputLayout.getText())
        }
        binding.headerView.setDoNotSellVisible(showAdPreferences)
        presenter.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        daggerInjector.detachView()

        // Destroying and clearing the dialog means the next setProgressVisible builds a fresh one.
        passwordConfirmationDialog?.destroy()
        passwordConfirmationDialog = null
    }

    override fun setEmail(email: String) {
        this.email = email
        binding.textView.text = email
    }

    override fun showTitle(title: String?) {
        // On the first step the title goes to the host as an email error, so it must be non-null
        // there, or !! throws; otherwise firstStepOfTwo is false, so loading is turned on.
        if (firstStepOfTwo) {
            authenticationView?.showEmailError(title!!)
        } else {
            authenticationView?.setLoading(firstStepOfTwo.not())
        }
    }

    override fun showSuggestions(errors: ArrayList<FormError>) = binding.run {
        // Both fields are cleared first so older errors do not linger; an empty list leaves both
        // clear. For example, errors for FIRST_NAME and one other code mark only the first name
        // field and log the other.
        firstNameInputLayout.setNormalError(null)
        lastNameInputLayout.setNormalError(null)
        errors.forEach { error ->
            when (error.fieldCode) {
                FieldCode.FIRST_NAME -> firstNameInputLayout.setError(error.message)
                FieldCode.LAST_NAME -> lastNameInputLayout.setError(error.message)
                else -> Timber.w("Error unsupported in this form. Field code: ${error.fieldCode} - Message: ${error.message}")
            }
        }
    }

    /**
     * It ties BaseDaggerView to this view, handing over its presenter and componentKey, so any key
     * the base class stores lands in the field Icepick saves.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<MiniRegPlusUpgradeView, ViewGroup, BaseComponent, BaseComponent>() {
        override val view: MiniRegPlusUpgradeView get() = this@MiniRegPlusUpgradeFormView
        override val context: Context get() = this@MiniRegPlusUpgradeFormView.context
        override val presenter: Presenter<MiniRegPlusUpgradeView> get() = this@MiniRegPlusUpgradeFormView.presenter
        override val componentKey: String? get() = this@MiniRegPlusUpgradeFormView.componentKey
        override fun setComponentKey(key: String?) {
            this@MiniRegPlusUpgradeFormView.componentKey = key
        }

        /**
         * It injects the enclosing view rather than the ViewGroup passed in; the component must be
         * an ActivityViewInjectorComponent, or the cast throws.
         */
        override fun injectView(component: BaseComponent, view: ViewGroup) {
            (component as ActivityViewInjectorComponent).injectMiniRegPlusUpgradeFormView(this@MiniRegPlusUpgradeFormView)
        }

        /**
         * The parent must be an ActivityInjectorComponent, and its activityViewInjector becomes
         * this view's component.
         */
        override fun createComponent(parentComponent: BaseComponent): BaseComponent =
            (parentComponent as ActivityInjectorComponent).activityViewInjector
    }
}

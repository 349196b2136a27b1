/*
 * Shows a registration form whose fields are enabled, shown or hidden by one of three modes, and
 * relays its input and lifecycle to a presenter. The binding is inflated while the view is
 * constructed, which also creates the Dagger helper and the submit handler. The helper injects the
 * presenter and the other late-bound fields only in onAttachedToWindow, right before
 * presenter.onContinue. After that the presenter drives the screen through the MiniRegPlusView
 * callbacks: mode changes, field errors, dialogs, progress, and hand-off to the hosting
 * AuthenticationView.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import icepick.State

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.AuthMiniRegPlusFormBinding
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.authentication.MiniRegPlusPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.authentication.AuthenticateI
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.getText
import pch.apps.pchslots.ui.ktx.setText
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class MiniRegPlusFormView(context: Context)
    : FormView(context), MiniRegPlusView {

    /**
     * Assigned by injectMiniRegPlusFormView during attach, so any presenter call made before
     * onAttachedToWindow would throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: MiniRegPlusPresenter

    /**
     * Saved and restored through icepick; the inner Dagger helper reads and writes this key
     * through its componentKey overrides.
     */
    @JvmField
    @State
    var componentKey: String? = null

    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    lateinit var resourceHandler: ResourceHandler

    /**
     * Decides in showProgress whether to continue to a second step or finish authentication.
     */
    private var firstStepOfTwo = false

    /**
     * Given the email field's text when clearForm runs.
     */
    var signInRequiredObserver: ((String) -> Unit)? = null

    /**
     * Handed back by getEventSource and passed with the dismissal event to the presenter.
     */
    lateinit var source: RegistrationEventsUseCase.EventSource

    /**
     * Read by validateFields to decide whether the re-entered email must match.
     */
    private var mode = MiniRegPlusFormMode.SIGN_UP

    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    /**
     * Built during construction, so bindViews runs after the fields declared above already hold
     * their defaults.
     */
    val binding: AuthMiniRegPlusFormBinding = bindViews()

    private fun bindViews(): AuthMiniRegPlusFormBinding {
        val binding = AuthMiniRegPlusFormBinding.inflate(LayoutInflater.from(context), this)
        daggerInjector = DaggerInjectorForViewGroup()
        binding.btnSubmit.setOnClickListener { submitForm() }
        // Deferred with post so the SIGN_UP layout is applied after construction finishes.
        post { setMode(MiniRegPlusFormMode.SIGN_UP) }
        return binding
    }

    /**
     * The cast throws if the hosting context does not implement AuthenticationView.
     */
    private val authenticationView: AuthenticationView?
        get() = context as AuthenticationView

    /**
     * Connects this view to the Dagger graph by exposing its key, presenter and context to
     * BaseDaggerView.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<MiniRegPlusView, ViewGroup, BaseComponent, BaseComponent>() {
        override fun setComponentKey(key: String?) {
            this@MiniRegPlusFormView.componentKey = key
        }

        override val componentKey: String?
            get() = this@MiniRegPlusFormView.componentKey

        override val view: MiniRegPlusView
            get() = this@MiniRegPlusFormView

        override val presenter: Presenter<MiniRegPlusView>
            get() = this@MiniRegPlusFormView.presenter

        override val context: Context
            get() = this@MiniRegPlusFormView.context

        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            // Requires the parent component to be an ActivityInjectorComponent and reuses its
            // activityViewInjector rather than building a new component.
            return (parentComponent as ActivityInjectorComponent).activityViewInjector
        }

        override fun injectView(
            component: BaseComponent,
            view: ViewGroup
        ) {
            (component as ActivityViewInjectorComponent).injectMiniRegPlusFormView(
                this@MiniRegPlusFormView
            )
        }
    }

    /**
     * Sends the fields once they validate: first and last name, email, password and the re-entered
     * email. The presenter's form mode decides what they are used for.
     */
    private fun submitForm() {
        // Nothing is sent while any field fails validation.
        if (validateFields()) {
            presenter.submitRegistration(false,
                binding.inputField3.text.toString(),
                binding.inputField4.text.toString(),
                binding.inputField2.text.toString(),
                binding.inputField5.text.toString(),
                binding.inputField1.text.toString())
        }
    }

    override fun showMessageResource(resourceId: Int) {
        errorForView(this, resourceHandler, resourceId).snackbar.show()
    }

    override fun clearForm() {
        // Despite its name, this leaves the fields as they are and only passes the current email
        // text to the observer, if one is set.
        if (signInRequiredObserver != null) signInRequiredObserver?.invoke(binding.inputField2.text.toString())
    }

    override fun validateFields(): Boolean {
        var isValid = super.validateFields()
        // The email match check runs only in CONFIRM_EMAIL mode and only after the base checks
        // pass.
        if (isValid && mode == MiniRegPlusFormMode.CONFIRM_EMAIL) {
            if (binding.inputField2.text.toString() != binding.inputField1.text.toString()) {
                binding.inputLayout1.setError("Must match email field")
                isValid = false
            } else {
                binding.inputLayout1.setError(null)
            }
        }
        return isValid
    }

    override fun onFormDismissed() {
        // Reports the dismissal to the presenter tagged with this form's event source.
        presenter.onRegistrationEvent(source, "MiniRegPlus_Dismissed")
    }

    fun closeAuthenticationView() {
        authenticationView?.onCancel()
    }

    override fun showSuccess() {
        // Closes the authentication screen before showing the success alert on the same context.
        closeAuthenticationView()
        BasicDialogFactory.createAlertDialog(context, context.getString(2131886326)).show()
    }

    override fun showBlockedUserExperience(url: String, message: String?) {
        // The callback given to the blocking dialog hides the progress dialog and cancels
        // authentication, marking it as blocked.
        context.showBlockingDialog(url, message) {
            pchAppProgressDialog.dismiss()
            authenticationView?.onCancel(isBlocked = true)
        }

    }

    override fun showErrorResource(resourceId: Int) {
        val message = resourceHandler.getErrorMessage(resourceId)
        // Not cancelable and without a close button, so the popup's own controls are the only way
        // to dismiss it.
        PopupGeneric(context, message).apply {
            setIcon(R.drawable.ic_info)
            setCancelable(false)
            hideCloseButton = true
            show()
        }
    }

    override fun showTermsPrompt() {}

    override fun setSubmitEnabled(isEnabled: Boolean) {
        if (isEnabled) pchAppProgressDialog.show() else pchAppProgressDialog.dismiss()
    }

    override fun getEventSource(): RegistrationEventsUseCase.EventSource {
        return source
    }

    override fun showPasswordPrompt() {
        // Requires the hosting context to be an AuthenticationActivity; the prompt is built from
        // the email currently in the email layout.
        val activity = context as AuthenticationActivity
        val email = binding.inputLayoutEmail.getText()
        activity.showSilverRegEmailDetectedDialog(email)
    }

    override fun showActionPrompt(resourceId: Int, actionButtonText: String, action: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, resourceId, actionButtonText) { action() }.snackbar.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor, where there is no Dagger graph to attach to.
        if (!isInEditMode) {
            daggerInjector.attachView(
                this,
                (context as ComponentExposer).componentKey
            )
            // Must come after attachView, because the presenter is injected only there.
            presenter.onContinue()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the Dagger attachment made in onAttachedToWindow.
        daggerInjector.detachView()
    }

    /**
     * The message argument is passed on as the email shown in the verification dialog; confirming
     * it closes the authentication screen.
     */
    override fun showVerifyEmailDialog(message: String?) {
        (context as AuthenticateI).showValidationDialog(ValidateEmailView.DialogType.VERIFY,
            positiveAction = {
                closeAuthenticationView()
            },
            email = message, )
    }

    fun setFirstStepOfTwo(firstStepOfTwo: Boolean) {
        this.firstStepOfTwo = firstStepOfTwo
    }

    override fun setMode(mode: MiniRegPlusFormMode) {
        this.mode = mode
        // Each mode sets enabled state and visibility for every field it uses, so switching modes
        // does not depend on the previous mode.
        when (mode) {
            MiniRegPlusFormMode.SIGN_UP -> {
                binding.inputField3.setEnabled(true)
                binding.inputField4.setEnabled(true)
                binding.inputField2.setEnabled(true)
                binding.inputField5.setEnabled(true)
                binding.inputLayoutPassword.setVisibility(android.view.View.VISIBLE)
                binding.inputLayout1.setVisibility(android.view.View.GONE)
            }

            // Names are locked, the password is hidden and the confirmation field is shown with
            // its match error already set, before the user types.
            MiniRegPlusFormMode.CONFIRM_EMAIL -> {
                binding.inputField3.setEnabled(false)
                binding.inputField4.setEnabled(false)
                binding.inputField2.setEnabled(true)
                binding.inputField1.setEnabled(true)
                binding.inputLayoutPassword.setVisibility(android.view.View.GONE)
                binding.inputLayout1.setVisibility(android.view.View.VISIBLE)
                binding.inputLayout1.setError(context.getString(R.string.error_match_email_field))
                binding.textView2.setText(resources.getString(R.string.label_re_enter_email_address))
                binding.textView1.setText(resources.getString(R.string.label_re_enter_email_address_note))
            }

            // All text fields except the password are locked, and the password is cleared so it
            // must be typed again.
            MiniRegPlusFormMode.REENTER_PASSWORD -> {
                binding.inputField3.setEnabled(false)
                binding.inputField4.setEnabled(false)
                binding.inputField2.setEnabled(false)
                binding.inputField1.setEnabled(false)
                binding.inputLayout1.setVisibility(android.view.View.VISIBLE)
                binding.inputLayoutPassword.setVisibility(android.view.View.VISIBLE)
                binding.inputLayoutPassword.setError(context.getString(R.string.error_match_password_field))
                binding.inputLayoutPassword.setText("")
                binding.textView2.setText(resources.getString(R.string.label_re_enter_your_password))
                binding.textView1.setText(resources.getString(R.string.label_re_enter_your_password_note))
            }
        }
    }

    override fun showFormError(error: FormError) {
        // Errors for other field codes are not shown on a field; they fall back to the generic
        // error message.
        when (error.fieldCode) {
            FieldCode.FIRST_NAME -> {
                binding.inputLayout3.setError(error.message)
            }

            FieldCode.LAST_NAME -> {
                binding.inputLayout4.setError(error.message)
            }

            FieldCode.EMAIL -> {
                // Email suggestions are shown as links; picking one fills the email field.
                val result = StringBuilder()
                val suggestions = error.suggestions
                // The message paragraph is added only when there are suggestions, so errorText is
                // non-empty exactly when suggestions exist.
                if (!suggestions.isNullOrEmpty()) {
                    result.append("<p style='padding-top: 2px;'>")
                    result.append(error.message)
                    result.append("</p>")
                }
                // Each suggestion becomes one link paragraph; for example, two suggestions give
                // the message followed by two links.
                suggestions?.forEach { suggestion ->
                    result.append("<p><a href=''>")
                    result.append(suggestion)
                    result.append("</a></p>")
                }
                val errorText = result.toString()
                if (errorText.isNotEmpty()) {
                    // The index passed back is used to look up the suggestion list, so tapping the
                    // second link writes suggestions[1] into the email field.
                    binding.inputLayoutEmail.setClickableMessage(errorText) { index: Int ->
                        val text = error.suggestions?.get(index)
                        if (text != null) {
                            binding.inputField2.setText(text)
                        }
                    }
                } else {
                    // Without suggestions, the plain message is shown as an ordinary error.
                    binding.inputLayoutEmail.setNormalError(error.message)
                }
            }

            FieldCode.PASSWORD -> {
                binding.inputLayoutPassword.setError(error.message)
            }

            else -> showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }

    override fun showProgress() {
        // With firstStepOfTwo set, the password field's text is passed to the second step;
        // otherwise authentication finishes with true.
        authenticationView?.let {
            if (firstStepOfTwo) {
                it.continueToSecondStep(binding.inputField5.text.toString())
            } else {
                it.finishAuthentication(true)
            }
        }
    }

    /**
     * Each value is handled by setMode, and CONFIRM_EMAIL also changes validateFields.
     */
    enum class MiniRegPlusFormMode {
        SIGN_UP,
        CONFIRM_EMAIL,
        REENTER_PASSWORD
    }

    companion object {
        const val initialStep = 0
    }
}

/*
 * Shows the full registration form as a custom view that a FullRegistrationPresenter drives
 * through the FullRegistrationView methods. On attach to a window, the inner
 * DaggerInjectorForViewGroup injects the presenter and resource handler, then the submit button is
 * wired and presenter.init runs. The presenter fills the form with showUpgradeData and reports
 * problems through showSuggestions, showFieldError and the dialog methods. On submit the form
 * validates, gathers its inputs into a FullRegFormData and hands that to the presenter.
 * componentKey survives state saves through the matching Icepick injector, and the Dagger helper
 * reads and writes it through its componentKey members.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

import com.google.android.material.textfield.TextInputEditText

import icepick.State

import java.util.ArrayList

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.animations.AnimatedButton
import pch.apps.libraries.ui.widgets.dialogs.BasicDialogFactory
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.AuthFullRegFormBinding
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.FieldCode
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.LiteAddress
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchslots.mvp.presenter.authentication.FullRegistrationPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.mvp.view.authentication.FullRegistrationView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.common.ErrorTextView
import pch.apps.pchslots.ui.common.MaterialDesignSpinner
import pch.apps.pchslots.ui.common.PchFormTextInputLayout
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

import timber.log.Timber

class FullRegistrationFormView(context: Context) : FormView(context), FullRegistrationView {

    /**
     * The Icepick helper accesses this field directly, and the inner injector reads and sets it.
     */
    @State
    @JvmField
    var componentKey: String? = null

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var presenter: FullRegistrationPresenter

    /**
     * Shown and dismissed by setSubmitEnabled; this class never assigns it, so those calls do
     * nothing until a caller sets it.
     */
    var pchAppProgressDialog: PCHAppProgressDialog? = null
    /**
     * Created lazily by setProgressVisible once email is known, and destroyed and cleared on
     * detach.
     */
    private var passwordConfirmationDialog: PasswordConfirmationDialog? = null

    /**
     * Set by showUpgradeData; until then setProgressVisible cannot build the password dialog.
     */
    private var email: String? = null
    /**
     * Passed to presenter.init on attach, so it must be set before the view is attached.
     */
    var userPassword: String? = null
    /**
     * Chooses which subtitle texts showUpgradeData uses.
     */
    var instantWin: Boolean = false
    /**
     * Applied to the header's do-not-sell control on attach.
     */
    var showAdPreferences: Boolean = false
    /**
     * Must be assigned before getEventSource or onFormDismissed runs, or the lateinit read throws.
     */
    lateinit var source: RegistrationEventsUseCase.EventSource

    companion object {

        const val DEFAULT_INT: Int = 0

        /**
         * Builds HTML with an intro paragraph and one link paragraph per address, in list order.
         * With null or empty addresses it returns an empty string even when message is set, which
         * callers take as no suggestions and fall back to a plain error. Example: message "Check
         * address" and one address 1 Elm St, unit 2, Town, ST 11111 gives <p style='padding-top:
         * 2px;'>Check address</p><p><a href=''>1 Elm St 2<br>Town, ST 11111</a></p>.
         */
        @JvmStatic
        fun buildAddressMessage(message: String?, addresses: List<LiteAddress>?): String {
            return StringBuilder().also { stringBuilder ->
                if (!addresses.isNullOrEmpty()) {
                    stringBuilder.append("<p style='padding-top: 2px;'>").append(message).append("</p>")
                }
                addresses?.forEach {
                    stringBuilder.append("<p>")
                            .append("<a href=''>")
                            .append(it.address)
                            .append(" ")
                            .append(it.unitNumber)
                            .append("<br>")
                            .append(it.city)
                            .append(", ")
                            .append(it.state)
                            .append(" ")
                            .append(it.zipCode)
                            .append("</a></p>")
                }
            }.toString()
        }
    }

    /**
     * Created once with an empty URL; the privacy link sets the URL each time before showing it.
     */
    private val webViewDialog: GenericWebViewDialog = GenericWebViewDialog(context, "", null)
    private val daggerInjector = DaggerInjectorForViewGroup()

    private lateinit var binding: AuthFullRegFormBinding

    /**
     * Casts the host context, so a non-null context that does not implement AuthenticationView
     * makes any use throw ClassCastException.
     */
    private val authenticationView: AuthenticationView?
        get() = context as AuthenticationView?

    private fun <T: View> findRequiredView(id: Int): T {
        // Searches the inflated children; a missing ID throws with the resource name, so a layout
        // mismatch fails at construction.
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${ resources.getResourceName(id) }")
    }

    override fun showMessageResource(resourceId: Int) {
        errorForView(resourceHandler, resourceId).dialog.show()
    }

    /**
     * Starts from the base form's result and also fails on any MaterialDesignSpinner still at
     * position 0, which is treated as no choice. Only direct children are checked, so spinners
     * nested inside other layouts are skipped. Every spinner found gets its error state set or
     * cleared, so an earlier error clears once a choice is made.
     */
    override fun validateFields(): Boolean {
        var valid = super.validateFields()

        val spinners:MutableList<MaterialDesignSpinner?> = ArrayList()
        for (index in 0 until this.childCount) {
            val view = this.getChildAt(index)
            if (view is MaterialDesignSpinner) {
                spinners.add(view)
            }
        }

        for (spinner in spinners) {
            val hasMessage = spinner?.selectedPosition == 0
            if (hasMessage) {
                valid = false
                spinner?.setErrorState(true)
            } else {
                spinner?.setErrorState(false)
            }
        }

        return valid
    }

    /**
     * Reports the dismissal with the current source; source must already be set.
     */
    override fun onFormDismissed() {
        source.let {
            presenter.trackRegistrationSource(it, "FullReg_Dismissed")
        }
    }

    /**
     * With autoFill, shows the message and writes the first suggestion into the given field.
     * Otherwise it turns addressSuggestions into clickable HTML. Tapping a suggestion copies its
     * address, unit, city and zip into the four fields, picking the suggestion at the index the
     * callback receives. A field is left untouched where that part is null. With no suggestions it
     * falls back to the plain message.
     */
    fun checkAddressFieldError(error: FormError, parentLayout: PchFormTextInputLayout, editText: TextInputEditText) {
        if (error.autoFill) {
            parentLayout.setNormalError(error.message)
            error.suggestions?.firstOrNull()?.let {
                editText.setText(it)
            }
        } else {
            val message = buildAddressMessage(error.message, error.addressSuggestions)
            if (message.isNotEmpty()) {
                parentLayout.setClickableMessage(message) { itemIndex ->
                    val address = error.addressSuggestions?.get(itemIndex)
                    address?.address?.let { binding.editTextAddress.setText(it) }
                    address?.unitNumber?.let { binding.editTextApt.setText(it) }
                    address?.city?.let { binding.editTextCity.setText(it) }
                    address?.zipCode?.let { binding.editTextZipCode.setText(it) }
                }
            } else {
                parentLayout.setNormalError(error.message)
            }
        }
    }

    /**
     * On dismiss of the blocking dialog, both local dialogs close and authentication closes with
     * userBlocked set.
     */
    override fun showFieldError(error: String, hint: String?) {
        context.showBlockingDialog(error, hint, onDismiss = {
            pchAppProgressDialog?.dismiss()
            passwordConfirmationDialog?.dismiss()
            authenticationView?.closeAuthentication(userBlocked = true)
        })
    }

    fun linkPrivacyPolicy(template: String): CharSequence {
        val privacyPolicy: CharSequence = context.getString(R.string.privacy_policy)
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Cancels the host check box's pending click, so tapping the link does not also
                // toggle the box.
                widget.cancelPendingInputEvents()
                webViewDialog.url = binding.headerView.privacyPolicyUrl!!
                webViewDialog.show()
            }

            // Draws the link underlined in yellow_6198 instead of the default link colour.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(context, R.color.yellow_6198)
                ds.isUnderlineText = true
            }
        }

        val spannableString = SpannableString(privacyPolicy)
        spannableString.setSpan(privacyPolicyClickableSpan, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return TextUtils.expandTemplate("$template ^1", spannableString)
    }

    /**
     * Shows the progress dialog when enabled is true and dismisses it otherwise; nothing happens
     * while the dialog is null.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        if (enabled) {
            pchAppProgressDialog?.show()
        } else {
            pchAppProgressDialog?.dismiss()
        }
    }

    override fun getEventSource(): RegistrationEventsUseCase.EventSource {
        return source
    }

    /**
     * Only marks the confirmation dialog's password field with the empty-password error, and only
     * when that dialog exists.
     */
    override fun hideKeyboard() {
        passwordConfirmationDialog?.let {
            it.binding.passwordLayout.error = it.context.resources.getString(R.string.form_password_error_empty)
        }
    }

    /**
     * Builds the password dialog on first use once email is known; its callback hands the entered
     * value to presenter.validateFormField. Before showUpgradeData sets email, the dialog stays
     * null and both branches below do nothing.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        if (passwordConfirmationDialog == null) {
            email?.let {
                passwordConfirmationDialog = PasswordConfirmationDialog(context, it){
                    presenter.validateFormField(it)
                }
            }
        }

        if (isVisible) {
            passwordConfirmationDialog?.show()
        } else {
            passwordConfirmationDialog?.dismiss()
        }
    }

    override fun showActionPrompt(messageId: Int, optionLabel: String, action: () -> Unit) {
        errorWithOptionForView(resourceHandler, messageId, optionLabel, action).dialog.show()
    }

    /**
     * Injection has to come first, because the lines after it and presenter.init use injected
     * fields. The host context must be a ComponentExposer for the key lookup. In edit mode no
     * injection or presenter call happens.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            daggerInjector.attachView(this, (context as ComponentExposer).componentKey)
            binding.headerView.setDoNotSellVisible(showAdPreferences)
            binding.button.setOnClickListener(this::onSubmitClick)
            presenter.init(userPassword)
        }
    }

    /**
     * Releasing and clearing the dialog makes a later attach build a new one.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        daggerInjector.detachView()
        passwordConfirmationDialog?.destroy()
        passwordConfirmationDialog = null
    }

    /**
     * Fills the form from presenter data: spinner2 gets the titles and spinner1 the states. The
     * opt-in boxes and the date of birth layout are made visible only when the form version asks
     * for them. Each box keeps its opt-in value in contentDescription, which onSubmitClick sends
     * as a subscription code.
     */
    override fun showUpgradeData(initFullRegUpgradeData: InitFullRegUpgradeData) {
        email = initFullRegUpgradeData.plainEmail
        binding.spinner2.setup(initFullRegUpgradeData.titleList)
        binding.spinner1.setup(initFullRegUpgradeData.states)
        if(initFullRegUpgradeData.fullRegFormVersion.optIns){
            binding.checkBox1.apply {
                visibility = View.VISIBLE
                contentDescription = initFullRegUpgradeData.optInPCH
            }
            binding.checkBox2.apply {
                visibility = View.VISIBLE
                contentDescription = initFullRegUpgradeData.optInSearchAndWin
            }
        }
        if(initFullRegUpgradeData.fullRegFormVersion.dob){
            binding.inputLayout4.visibility = View.VISIBLE
        }

        // Only the instant-win variant sets textView1; otherwise textView1 keeps its layout text.
        if (instantWin) {
            binding.textView2.text = resources.getString(R.string.newFormSubtitle2_itt)
            binding.textView1.text = resources.getString(R.string.newFormText1, initFullRegUpgradeData.firstName)
        } else {
            binding.textView2.text = resources.getString(R.string.newFormSubtitle_itt, initFullRegUpgradeData.firstName)
        }
        binding.textView3.text = initFullRegUpgradeData.firstName + " " +initFullRegUpgradeData.lastName

    }

    /**
     * Ignores errorMessage and only puts the host into its loading state.
     */
    override fun showTitle(errorMessage: String?) {
        authenticationView?.setLoading(true)
    }

    /**
     * Sends the form once it validates. Each ticked opt-in adds the code it carries in its content
     * description to the subscription codes, comma separated.
     */
    private fun onSubmitClick(view: View) {
        if (!validateFields()) return
        // Example: both boxes visible and ticked, with descriptions X and Y, gives "X,Y"; none
        // ticked gives an empty string.
        val subscriptionCodes = listOf(binding.checkBox1, binding.checkBox2)
            .filter { it.visibility == View.VISIBLE && it.isChecked }
            .joinToString(",") { it.contentDescription.toString() }
        // A title or state with no selected item sends null; the date of birth text is sent
        // whether or not its layout is shown.
        presenter.submitRegistration(FullRegFormData(
            title = binding.spinner2.selectedItem?.code,
            address1 = binding.editTextAddress.text.toString(),
            address2 = binding.editTextApt.text.toString(),
            city = binding.editTextCity.text.toString(),
            state = binding.spinner1.selectedItem?.code,
            zipCode = binding.editTextZipCode.text.toString(),
            subscriptionCodes = subscriptionCodes,
            dob = binding.inputField4.text.toString()
        ))
    }

    /**
     * Clears earlier text-field errors and the state error box first, so only errors from this
     * response remain, then applies each error by its field code.
     */
    override fun showSuggestions(responses: ArrayList<FormError>) {

        //Reset all Fields
        binding.inputLayoutAddress.setNormalError(null)
        binding.inputLayoutApt.setNormalError(null)
        binding.inputLayoutCity.setNormalError(null)
        binding.inputLayoutZipCode.setNormalError(null)
        binding.inputLayout4.setNormalError(null)

        binding.errorTextView.apply {
            text = ""
            visibility = View.GONE
        }

        responses.forEach { error ->

            when(error.fieldCode){
                FieldCode.TITLE -> {
                    binding.spinner2.setErrorState(true)
                }
                FieldCode.ADDRESS_1 ->{
                    checkAddressFieldError(error, binding.inputLayoutAddress, binding.editTextAddress)
                }
                FieldCode.ADDRESS_2 ->{
                    checkAddressFieldError(error, binding.inputLayoutApt, binding.editTextApt)
                }
                FieldCode.CITY ->{
                    checkAddressFieldError(error, binding.inputLayoutCity, binding.editTextCity)
                }
                // The state error uses the separate errorTextView. With suggestions it becomes
                // clickable links that fill the address fields the same way checkAddressFieldError
                // does; otherwise it shows the plain message.
                FieldCode.STATE ->{
                    binding.errorTextView.visibility = View.VISIBLE
                    binding.spinner1.setErrorState(true)
                    val message = buildAddressMessage(error.message, error.addressSuggestions)
                    if (message.isNotEmpty()) {
                        binding.errorTextView.visibility = View.VISIBLE
                        val addressSelected: (Int) -> Unit = { itemSelectedIndex ->
                            val address = error.addressSuggestions?.get(itemSelectedIndex)
                            address?.address?.let { binding.editTextAddress.setText(it) }
                            address?.unitNumber?.let { binding.editTextApt.setText(it) }
                            address?.city?.let { binding.editTextCity.setText(it) }
                            address?.zipCode?.let { binding.editTextZipCode.setText(it) }
                        }
                        binding.errorTextView.apply {
                            text = binding.errorTextView.toSpannable(message, addressSelected)
                            setLinkTextColor(Color.BLUE)
                            // Lifts the line limit so every suggestion stays visible.
                            setMaxLines(Integer.MAX_VALUE)
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    } else {
                        binding.errorTextView.text = error.message
                    }
                }
                FieldCode.ZIP_CODE -> {
                    checkAddressFieldError(error, binding.inputLayoutZipCode, binding.editTextZipCode)
                }
                FieldCode.DOB ->{
                    binding.inputLayout4.setNormalError(error.message)
                }
                else -> {
                    // Codes this form has no field for are logged and shown in an alert instead.
                    Timber.w("Error unsupported in this form. Field code: ${error.fieldCode} - Message: ${error.message}")
                    BasicDialogFactory.createAlertDialog(context,error.message).show()
                }
            }

        }
    }

    /**
     * Links this view to BaseDaggerView. The parent component is cast to ActivityInjectorComponent
     * to get activityViewInjector, which is then cast to ActivityViewInjectorComponent to inject
     * the outer view. Key, view and presenter all come from the outer instance, so the key goes
     * through the saved state.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<FullRegistrationView, ViewGroup, BaseComponent, BaseComponent>() {

        override fun injectView(parent: BaseComponent, view: ViewGroup) {
            parent.let {
                (it as ActivityViewInjectorComponent).injectFullRegistrationFormView(this@FullRegistrationFormView)
            }
        }

        /**
         * Reads the lateinit presenter, so it throws if read before injectView has run.
         */
        override val presenter: Presenter<FullRegistrationView> get() = this@FullRegistrationFormView.presenter

        override val context: Context get() = this@FullRegistrationFormView.context

        override fun createComponent(parent: BaseComponent): BaseComponent {
            return (parent as ActivityInjectorComponent).activityViewInjector
        }

        override val view: FullRegistrationView
            get() = this@FullRegistrationFormView

        override val componentKey: String?
            get() = this@FullRegistrationFormView.componentKey

        override fun setComponentKey(componentKey: String?) {
            this@FullRegistrationFormView.componentKey = componentKey
        }
    }

    /**
     * Inflates the layout into this view and builds the binding by hand from required views, so
     * any missing ID throws. Some views are looked up only to require their presence.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.auth_full_reg_form, this)

        val button = findRequiredView<AnimatedButton>(R.id.button)
        findRequiredView<Guideline>(R.id.guideline10)
        val checkBox1 = findRequiredView<CheckBox>(R.id.check_box_1)
        val checkBox2 = findRequiredView<CheckBox>(R.id.check_box_2)
        val editTextAddress = findRequiredView<TextInputEditText>(R.id.editTextAddress)
        val editTextApt = findRequiredView<TextInputEditText>(R.id.editTextApt)
        val editTextCity = findRequiredView<TextInputEditText>(R.id.editTextCity)
        val inputField4 = findRequiredView<TextInputEditText>(R.id.input_field_4)
        val editTextZipCode = findRequiredView<TextInputEditText>(R.id.editTextZipCode)
        val headerView = findRequiredView<HeaderView>(R.id.header_view)
        findRequiredView<ImageView>(R.id.imageLangEn)
        findRequiredView<ImageView>(R.id.imageLangEs)
        findRequiredView<Guideline>(R.id.guideline_stub)
        findRequiredView<ImageView>(R.id.checkAd)
        val inputLayoutAddress = findRequiredView<PchFormTextInputLayout>(R.id.inputLayoutAddress)
        val inputLayoutApt = findRequiredView<PchFormTextInputLayout>(R.id.inputLayoutApt)
        val inputLayoutCity = findRequiredView<PchFormTextInputLayout>(R.id.inputLayoutCity)
        val inputLayout4 = findRequiredView<PchFormTextInputLayout>(R.id.inputLayout4)
        val inputLayoutZipCode = findRequiredView<PchFormTextInputLayout>(R.id.inputLayoutZipCode)
        val textView1 = findRequiredView<TextView>(R.id.textView1)
        val textView2 = findRequiredView<TextView>(R.id.textView2)
        val spinner1 = findRequiredView<MaterialDesignSpinner>(R.id.spinner1)
        val errorTextView = findRequiredView<ErrorTextView>(R.id.error_text_view)
        findRequiredView<Guideline>(R.id.guideline21)
        val spinner2 = findRequiredView<MaterialDesignSpinner>(R.id.spinner2)
        val textView3 = findRequiredView<TextView>(R.id.textView3)

        binding = AuthFullRegFormBinding(
            this,
            button,
            checkBox1,
            checkBox2,
            editTextAddress,
            editTextApt,
            editTextCity,
            inputField4,
            editTextZipCode,
            headerView,
            inputLayoutAddress,
            inputLayoutApt,
            inputLayoutCity,
            inputLayout4,
            inputLayoutZipCode,
            textView1,
            textView2,
            spinner1,
            errorTextView,
            spinner2,
            textView3
        )

        // Lets children draw outside their own bounds.
        clipChildren = false
        val optInPCH = context.getString(R.string.form_auth_optin_pch)
        val optInSearchLabel = context.getString(R.string.form_auth_optin_search)

        // Each opt-in label gets the privacy link appended; the boxes need LinkMovementMethod so
        // the link span receives taps.
        val sequencePCH = linkPrivacyPolicy(optInPCH)
        val sequenceSearch = linkPrivacyPolicy(optInSearchLabel)

        binding.checkBox1.apply {
            text = sequencePCH
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.checkBox2.apply {
            text = sequenceSearch
            movementMethod = LinkMovementMethod.getInstance()
        }
    }


}

/*
 * Form view that takes a password twice, checks it and submits it through SetPasswordPresenter,
 * then reacts to the presenter's callbacks. On attach it injects itself with
 * DaggerInjectorForViewGroup, using the hosting context's componentKey, and then tells the
 * presenter the active dialog type; on detach it releases the injection. The callbacks shown here
 * first dismiss the progress dialog opened on submit. Each then shows a popup, reports to
 * SetPasswordDialog.ModalListener, or hands an action to the presenter. listener and
 * addPasswordType must be assigned before the view is attached or confirmed.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import icepick.State
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.PopupGeneric
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.SetPasswordViewBinding
import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.text
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class SetPasswordView : FormView, pch.apps.pchslots.mvp.view.authentication.SetPasswordView {
    /**
     * submitPassword receives second before first; when this is null, both arguments are null.
     */
    var credentials: Pair<String, String>? = null
    /**
     * Kept across state saves by the Icepick injector, and read and written by the injector below
     * through componentKey and setComponentKey.
     */
    @State
    @JvmField
    var componentKey: String? = null
    val injector = DaggerInjectorForViewGroup()
    lateinit var listener: SetPasswordDialog.ModalListener
    lateinit var addPasswordType: SetPasswordDialog.Types

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(this.context).inflate(R.layout.set_password_view, this)
        binding = SetPasswordViewBinding.bind(this)
        // Submits only when validation passes; the progress dialog stays up until a presenter
        // callback dismisses it.
        binding.confirm.setOnClickListener {
            if (validateFields()) {
                pchAppProgressDialog.show()
                presenter.submitPassword(addPasswordType, binding.inputLayoutPassword.text, binding.inputLayoutPassword2.text, credentials?.second, credentials?.first)
            }
        }
    }

    /** Injected */
    lateinit var presenter: SetPasswordPresenter

    lateinit var resourceHandler: ResourceHandler

    private val binding: SetPasswordViewBinding

    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    override fun showMessageResource(@StringRes messageResId: Int) {
        pchAppProgressDialog.dismiss()
        errorForView(this, resourceHandler, messageResId).dialog.show()
    }

    /**
     * Runs the FormView checks first and then the match check, so a mismatch is still flagged on
     * the second field when earlier checks have already failed. For example, "abc" against "abd"
     * returns false and sets the error on inputLayoutPassword2.
     */
    override fun validateFields(): Boolean {
        var formIsValid = super.validateFields()

        if (binding.inputLayoutPassword.text != binding.inputLayoutPassword2.text) {
            formIsValid = false
            binding.inputLayoutPassword2.error = "Passwords don't match"
        }

        return formIsValid
    }

    override fun onPasswordReset() {
    }

    /**
     * Shows a popup that cannot be cancelled. Only option 2 shows progress again and calls
     * presenter.onCancelled, but every option dismisses the popup.
     */
    override fun afterDoubleLinkUse() {
        val messageTxt = context.getString(R.string.set_password_double_use_error)
        val continueTxt = context.getString(R.string.set_password_continue)
        pchAppProgressDialog.dismiss()
        val dialog = PopupGeneric(context, "", messageTxt, continueTxt)
        dialog.setIcon(R.drawable.popup_alert_icon)
        dialog.setListener { option: Int ->
            if (option == 2) {
                pchAppProgressDialog.show()
                presenter.onCancelled()
            }
            dialog.dismiss()
        }
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun showPasswordTooWeak() {
        pchAppProgressDialog.dismiss()
        listener.onDialogConfirmed()
    }

    override fun showPasswordMismatch() {
        showMessageResource(ERRORS.TOO_SHORT_PASSWORD_ERROR.value)
    }

    override fun showActionPrompt(@StringRes messageResId: Int, optionLabel: String, callback: () -> Unit) {
        pchAppProgressDialog.dismiss()
        errorWithOptionForView(this, resourceHandler, messageResId, optionLabel, callback).dialog.show()
    }

    /**
     * isInEditMode skips injection in the layout editor, where the context cannot supply a
     * componentKey. The presenter hears the type only after attachView.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            injector.attachView(this, (context as ComponentExposer).componentKey)
            presenter.onDialogTypeSelected(addPasswordType)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detachView()
    }

    /**
     * When valid, packs fixed keys 1 to 4 into a SparseArray: two true flags, then passwordId and
     * password. It hands the array and the type to the listener; otherwise it shows
     * ADD_PASSWORD_ERROR.
     */
    override fun showPasswordCheck(passwordId: String?, password: String?, passwordValid: Boolean) {
        pchAppProgressDialog.dismiss()
        if (passwordValid) {
            val keyValue = SparseArray<Any?>()
            keyValue.put(1, true)
            keyValue.put(2, true)
            keyValue.put(3, passwordId)
            keyValue.put(4, password)
            listener.onPasswordSet(keyValue, addPasswordType)
        } else {
            showMessageResource(ERRORS.ADD_PASSWORD_ERROR.value)
        }
    }

    /**
     * Connects this view to BaseDaggerView by exposing its componentKey field, the view, the
     * presenter and the context. It takes the child component from the activity's
     * ActivityInjectorComponent and injects this view through ActivityViewInjectorComponent.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchslots.mvp.view.authentication.SetPasswordView, ViewGroup, BaseComponent, BaseComponent>() {

        override val componentKey: String? get() = this@SetPasswordView.componentKey

        override fun setComponentKey(key: String?) {
            this@SetPasswordView.componentKey = key
        }

        override val view: pch.apps.pchslots.mvp.view.authentication.SetPasswordView
            get() = this@SetPasswordView

        /**
         * Throws ClassCastException if the parent component is not an ActivityInjectorComponent.
         */
        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            return (parentComponent as ActivityInjectorComponent).activityViewInjector
        }

        override fun injectView(component: BaseComponent, view: ViewGroup) {
            (component as ActivityViewInjectorComponent).injectSetPasswordView(this@SetPasswordView)
        }

        override val presenter: Presenter<pch.apps.pchslots.mvp.view.authentication.SetPasswordView>
            get() = this@SetPasswordView.presenter

        override val context: Context
            get() = this@SetPasswordView.context
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }

}

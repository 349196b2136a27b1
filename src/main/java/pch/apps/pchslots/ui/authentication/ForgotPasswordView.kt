/*
 * Forgot-password form that takes an email, sends it to the injected presenter and shows the
 * outcome. A send tap clears the field's error, shows the progress dialog and asks the presenter
 * to send the recovery email. Each presenter callback below first dismisses that dialog, then
 * shows an error view or the activity's validation dialog. Injection runs on attach through the
 * inner helper, which keeps the component key in the Icepick-saved field, so presenter and the
 * other @Inject fields exist only after the first attach.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericDialog
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.ForgotPasswordViewBinding
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.authentication.AuthenticateI
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.getText
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class ForgotPasswordView constructor(context: Context, attrs: AttributeSet?) :
    FormView(context, attrs), pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private val daggerInjector = DaggerInjectorForViewGroup()

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    /**
     * Saved and restored by the generated Icepick class. The inner helper writes it and reads it
     * back, so a key restored after recreation is what the helper sees.
     */
    @JvmField
    @State
    var componentKey: String? = null

    val binding: ForgotPasswordViewBinding

    lateinit var dialogRef: GenericDialog

    init {
        binding = ForgotPasswordViewBinding.inflate(LayoutInflater.from(context), this)

        // presenter and pchAppProgressDialog are lateinit fields filled on attach, so this handler
        // relies on the view having been attached before a tap.
        binding.sendButton.setOnClickListener {
            binding.inputLayoutEmail.error = null
            binding.inputLayoutEmail.clearFocus()
            pchAppProgressDialog.show()
            presenter.sendPasswordRecoveryEmail(binding.inputLayoutEmail.getText())
        }
    }

    override fun showMessageResource(messageResId: Int) {
        // Dismisses the progress dialog shown by the send tap before the error appears;
        // showActionPrompt does the same before its prompt.
        pchAppProgressDialog.dismiss()
        errorForView(this, resourceHandler, messageResId).show()
    }

    override fun showActionPrompt(messageResId: Int, actionButtonLabel: String, actionFunc: () -> Unit) {
        pchAppProgressDialog.dismiss()
        errorWithOptionForView(this, resourceHandler, messageResId, actionButtonLabel, actionFunc).show()
    }

    /**
     * The context must implement AuthenticateI, or the cast throws ClassCastException. The resend
     * action reads the email field when it is tapped, not the email passed in here.
     */
    override fun afterForgotPassword(email: String) {
        // Hides the progress indicator so it is not left over the validation dialog.
        pchAppProgressDialog.dismiss()
        (context as AuthenticateI).showValidationDialog(
            ValidateEmailView.DialogType.CHECK,
            { dialogRef.dismiss() },
            negativeAction = {
                pchAppProgressDialog.show()
                presenter.sendPasswordRecoveryEmail(binding.inputLayoutEmail.getText())
            },
            email = email
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout editor preview has no ComponentExposer context to cast, so injection is
        // skipped there. At runtime the context must implement ComponentExposer.
        if (!isInEditMode) {
            daggerInjector.attachView(this@ForgotPasswordView, (context as ComponentExposer).componentKey)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs even in edit mode, where attachView was skipped.
        daggerInjector.detachView()
    }

    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView, ViewGroup, BaseComponent, BaseComponent>() {
        /**
         * Captured once, when the helper is created in the outer field initializer.
         */
        private val ownerContext: Context = this@ForgotPasswordView.context
        private val ownerView: ForgotPasswordView = this@ForgotPasswordView

        override fun setComponentKey(componentKey: String?) {
            this@ForgotPasswordView.componentKey = componentKey
        }

        /**
         * The view argument is ignored. The outer view is always the one injected, which fills
         * presenter, resourceHandler and pchAppProgressDialog.
         */
        override fun injectView(component: BaseComponent, view: ViewGroup) {
            (component as ActivityViewInjectorComponent).injectForgotPasswordView(this@ForgotPasswordView)
        }

        /**
         * The parent must be an ActivityInjectorComponent, or the cast throws. Its
         * activityViewInjector becomes this view's component.
         */
        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            return (parentComponent as ActivityInjectorComponent).activityViewInjector
        }

        override val presenter: Presenter<pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView>
            get() = this@ForgotPasswordView.presenter

        override val componentKey: String?
            get() = this@ForgotPasswordView.componentKey

        override val context: Context
            get() = ownerContext

        override val view: pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView
            get() = ownerView
    }

    override fun onFormReset() {

    }

}

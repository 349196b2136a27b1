/*
 * Lets the user enter an email and sends it to the presenter when the OK button is tapped. The
 * presenter and dialogs are injected only while the view is attached to a window: the inner
 * injector attaches with the component key exposed by the host context and detaches again when the
 * view leaves the window. The presenter reports back through showMessageResource, showActionPrompt
 * and onSuccess. Each of these first closes the progress dialog, then shows an error, an error
 * with an action, or the host's validation dialog. componentKey survives state saving through the
 * Icepick annotation.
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
import pch.apps.pchslots.databinding.SilverRegEmailDetectedViewBinding
import pch.apps.pchslots.mvp.presenter.authentication.SilverRegEmailDetectedPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.authentication.AuthenticateI
import pch.apps.pchslots.mvp.view.authentication.AuthenticationView
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.getText
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class SilverRegEmailDetectedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FormView(context, attrs), pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated into this view during construction, so the layout exists before injection and the
     * init block can wire the button.
     */
    val binding: SilverRegEmailDetectedViewBinding =
        SilverRegEmailDetectedViewBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var dialogRef: GenericDialog

    /**
     * Written by the injector through setComponentKey, and saved and restored by the Icepick
     * injector so the same component key can be reused after recreation.
     */
    @Suppress("unused")
    @JvmField
    @State
    var componentKey: String? = null

    @Inject
    lateinit var presenter: SilverRegEmailDetectedPresenter

    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    @Inject
    lateinit var resourceHandler: ResourceHandler

    private val injector = DaggerInjectorForViewGroup()

    init {
        // The presenter is read when the click happens, not when the listener is set, so the
        // lateinit field only needs injecting before the first tap.
        binding.okButton.setOnClickListener {
            presenter.onEmailDetected(binding.inputLayoutEmail.getText())
        }
    }

    /**
     * Lets BaseDaggerView reach this view's presenter, component key and context, and tells it how
     * to build the child component and inject into the outer view.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView, ViewGroup, BaseComponent, BaseComponent>() {
        override val presenter: Presenter<pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView>
            get() = this@SilverRegEmailDetectedView.presenter

        override fun setComponentKey(componentKey: String?) {
            this@SilverRegEmailDetectedView.componentKey = componentKey
        }

        override val componentKey: String? get() = this@SilverRegEmailDetectedView.componentKey

        /**
         * The view argument is not used; the outer view is injected, and the component must be an
         * ActivityViewInjectorComponent or the cast throws.
         */
        override fun injectView(component: BaseComponent, view: ViewGroup) {
            (component as ActivityViewInjectorComponent)
                .injectSilverRegEmailDetectedView(
                    this@SilverRegEmailDetectedView,
                )
        }

        override val context: Context get() = this@SilverRegEmailDetectedView.context

        /**
         * The child component is the parent's activityViewInjector, so the parent must be an
         * ActivityInjectorComponent.
         */
        override fun createComponent(parentComponent: BaseComponent): BaseComponent =
            (parentComponent as ActivityInjectorComponent).activityViewInjector

        override val view: pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView get() = this@SilverRegEmailDetectedView
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor preview, where the host context cannot supply a component
        // key.
        if (!isInEditMode) {
            injector.attachView(
                this@SilverRegEmailDetectedView,
                (context as ComponentExposer).componentKey,
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        injector.detachView()
    }

    override fun showMessageResource(messageId: Int) {
        pchAppProgressDialog.dismiss()
        errorForView(
            viewGroup = this,
            resourceHandler = resourceHandler,
            messageId = messageId,
        ).show()
    }

    override fun clearError() {}

    override fun showActionPrompt(
        messageId: Int,
        optionLabel: String,
        callback: () -> Unit,
    ) {
        pchAppProgressDialog.dismiss()
        errorWithOptionForView(
            viewGroup = this,
            resourceHandler = resourceHandler,
            messageId = messageId,
            actionLabel = optionLabel,
            runnable = callback,
        ).show()
    }

    /**
     * The host context must implement both AuthenticateI and AuthenticationView. The negative
     * action resubmits the field's current text rather than the email passed in, and it shows the
     * progress dialog again first.
     */
    override fun onSuccess(email: String) {
        pchAppProgressDialog.dismiss()
        (context as AuthenticateI).showValidationDialog(
            errType = ValidateEmailView.DialogType.CHECK,
            positiveAction = {
                dialogRef.dismiss()
            },
            cancelAction = {
                (context as AuthenticationView).showAuthenticationView()
            },
            negativeAction = {
                pchAppProgressDialog.show()
                presenter.onEmailDetected(email = binding.inputLayoutEmail.getText())
            },
            email = email,
        )
    }
}

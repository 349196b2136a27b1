/*
 * Shows an email-verification dialog in one of five states inside a ConstraintLayout that inflates
 * its own layout at construction. Its presenter, resource handler and progress dialog are @Inject
 * lateinit fields, filled only once the view is attached to a window. Using them earlier throws.
 * showDialog passes the state and email to the presenter, then sets icon, texts, colors and button
 * listeners for that state. The presenter drives the view back through the overridden view
 * methods, and dismissDialog hands control to whatever callback the host set.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.authentication.listeners.ValidateEmailClickListener

import icepick.State

import javax.inject.Inject

import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.ConfirmEmailDialogBinding
import pch.apps.pchslots.mvp.presenter.authentication.ValidateEmailViewPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class ValidateEmailView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), pch.apps.pchslots.mvp.view.authentication.ValidateEmailView {

    enum class DialogType {
        VERIFY,
        CHECK,
        SUCCESSFUL,
        FAILED,
        SESSION_TIMEOUT
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @Inject
    lateinit var presenter: ValidateEmailViewPresenter
    @JvmField
    @State
    var componentKey: String? = null
    @Inject
    lateinit var mResourceHandler: ResourceHandler
    @Inject
    lateinit var pchAppProgressDialog: PCHAppProgressDialog

    var viewRef: View? = null
    var viewDoneCallback: (() -> Unit)? = null
    var resendLinkCallback: (() -> Unit)? = null

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view,
     * ready before any injection happens.
     */
    val binding: ConfirmEmailDialogBinding =
        ConfirmEmailDialogBinding.inflate(LayoutInflater.from(context), this, true)
    private val daggerInjector = DaggerInjectorForViewGroup()

    override fun showMessageResource(messageId: Int) {
        // The snackbar's text is resolved through mResourceHandler, so this works only after
        // injection.
        return errorForView(this, mResourceHandler, messageId).snackbar.show()
    }

    /**
     * Takes a color resource id, not a color int; it recolors the title, the detail text, the
     * primary button text and the button's border stroke.
     */
    fun applyTextColor(color: Int) {

        val textColor = ContextCompat.getColor(context, color)

        binding.titleView.setTextColor(textColor)
        binding.detailView.setTextColor(textColor)
        binding.primaryButton.setTextColor(textColor)

        // mutate plus newDrawable gives the button its own copy, so changing the stroke does not
        // alter other views sharing that background state. The !! and the cast throw if the
        // background is missing or not a GradientDrawable.
        val gradientDrawable =
            binding.primaryButton.background!!.mutate().constantState!!.newDrawable() as GradientDrawable
        gradientDrawable.setStroke(
            context.resources.getDimension(R.dimen.primaryButtonBorderWidth).toInt(),
            textColor
        )
        binding.primaryButton.background = gradientDrawable
    }

    /**
     * True shows the progress dialog and false dismisses it.
     */
    override fun setResendEnabled(enabled: Boolean) {
        if (enabled) {
            pchAppProgressDialog.show()
        } else {
            pchAppProgressDialog.dismiss()
        }
    }

    /**
     * Each branch sets only its own views, so anything a branch leaves alone keeps the value from
     * the layout or from an earlier call. For example, the secondary button stays visible after
     * CHECK is followed by FAILED.
     */
    override fun showDialog(type: DialogType, param: String?) {

        binding.headerView.setDoNotSellVisible(false)
        // The presenter sends the verification for VERIFY and closes the dialog for the others.
        binding.primaryButton.setOnClickListener(ValidateEmailClickListener(this, 0))

        presenter.setDialogAndEmail(type, param)
        when (type) {
            DialogType.VERIFY -> {
                // VERIFY changes only the icon; the texts and colors come from the layout or an
                // earlier call.
                binding.iconView.setImageResource(R.drawable.ic_icon_verifyemail)
            }
            DialogType.SUCCESSFUL -> {
                binding.iconView.setImageResource(R.drawable.ic_icon_completed)
                binding.detailView.setText(R.string.success)
                binding.messageView.setText(R.string.successful_message)
                applyTextColor(R.color.validateConfirmtextSuccess)
            }
            DialogType.CHECK -> {
                binding.iconView.setImageResource(R.drawable.ic_icon_confirmemail)
                binding.primaryButton.setText(R.string.ok)
                binding.detailView.setText(R.string.email_verification_check)
                binding.messageView.setText(R.string.email_verification_description)
                binding.secondaryButton.apply {
                    visibility = View.VISIBLE
                    // OR keeps the existing paint flags and adds underline, so repeating it
                    // changes nothing.
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Index 1 marks the secondary button, while the primary button uses 0.
                    setOnClickListener(ValidateEmailClickListener(this@ValidateEmailView, 1))
                }
            }
            DialogType.FAILED -> {
                binding.iconView.setImageResource(R.drawable.ic_icon_ooops)
                binding.primaryButton.setText(R.string.ok)
                binding.detailView.setText(R.string.failed)
                binding.messageView.setText(R.string.failed_message)

                applyTextColor(R.color.validateFailedTextColor)
            }

            DialogType.SESSION_TIMEOUT -> {
                binding.iconView.setImageResource(R.drawable.ic_icon_sessiontimeout)
                binding.detailView.setText(R.string.timeout)
                // Hides the email title; a later setEmail makes it visible again.
                binding.titleView.visibility = View.GONE
                binding.messageView.setText(R.string.timeout_message)
                binding.primaryButton.setText(R.string.ok)
                applyTextColor(R.color.validateFailedTextColor)
            }
        }
    }

    override fun showActionPrompt(messageId: Int, optionLabel: String, action: () -> Unit) {
        errorWithOptionForView(this, mResourceHandler, messageId, optionLabel, action).snackbar.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped in the layout editor. Otherwise the hosting context must implement
        // ComponentExposer or the cast throws, and its key selects the parent component.
        if (!isInEditMode) daggerInjector.attachView(this, (this.context as ComponentExposer).componentKey)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        daggerInjector.detachView()
    }

    override fun dismissDialog() {
        // Only runs the host's callback, and does nothing if none is set.
        viewDoneCallback?.invoke()
    }


    fun setEmail(email: String) {
        binding.titleView.setText(email)
        binding.titleView.visibility = View.VISIBLE
    }


    /**
     * Connects BaseDaggerView to the outer view; reading and writing the outer componentKey lets
     * the Icepick-saved key find the same component after restore.
     */
    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchslots.mvp.view.authentication.ValidateEmailView, ViewGroup, BaseComponent, BaseComponent>() {
        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            // Assumes the parent component is an ActivityInjectorComponent, or the cast throws.
            return (parentComponent as ActivityInjectorComponent).activityViewInjector
        }

        override val context: Context
            get() = this@ValidateEmailView.context

        override val componentKey: String?
            get() = this@ValidateEmailView.componentKey

        override fun setComponentKey(componentKey: String?) {
            this@ValidateEmailView.componentKey = componentKey
        }

        override fun injectView(component: BaseComponent, view: ViewGroup) {
            val validateEmailViewComponent = component as ActivityViewInjectorComponent

            // Fills the @Inject fields of the outer view; the view parameter is not used.
            validateEmailViewComponent.injectValidateEmailView(this@ValidateEmailView)
        }

        override val presenter: Presenter<pch.apps.pchslots.mvp.view.authentication.ValidateEmailView>
            get() = this@ValidateEmailView.presenter

        override val view: pch.apps.pchslots.mvp.view.authentication.ValidateEmailView
            get() = this@ValidateEmailView
    }
}

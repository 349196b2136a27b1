/*
 * Header bar of the authentication screen holding the terms, privacy-policy and do-not-sell links,
 * each routed to a HeaderClickListener with an index. On attach, the inner helper is given this
 * view for injection, and then the presenter is initialized. The presenter pushes link URLs
 * through showHeader and messages through the two prompt callbacks. The three web-view dialogs are
 * created once with the view and destroyed on detach.
 */
package pch.apps.pchslots.ui.authentication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.authentication.listeners.HeaderClickListener
import icepick.State
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.libraries.ui.widgets.dialogs.GenericWebViewDialog
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.ActivityViewInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.HeaderViewBinding
import pch.apps.pchslots.mvp.presenter.HeaderViewPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.ui.base.BaseDaggerView
import pch.apps.pchslots.ui.base.ComponentExposer
import pch.apps.pchslots.ui.ktx.setStrikeThrough
import pch.apps.pchslots.utils.ktx.errorForView
import pch.apps.pchslots.utils.ktx.errorWithOptionForView

class HeaderView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), pch.apps.pchslots.mvp.view.HeaderView {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Assigned in init right after inflation, before any attach can use it.
     */
    private lateinit var daggerInjector: DaggerInjectorForViewGroup

    @Inject
    lateinit var resourceHandler: ResourceHandler

    @Inject
    lateinit var presenter: HeaderViewPresenter

    @JvmField
    @State
    var componentKey: String? = null

    private val binding: HeaderViewBinding

    /**
     * termsUrl and doNotSellUrl can be set from outside the view; privacyPolicyUrl changes only
     * through showHeader.
     */
    var termsUrl: String? = null
    var privacyPolicyUrl: String? = null
        private set
    var doNotSellUrl: String? = null

    /**
     * Built once with the view, before injection, and destroyed in onDetachedFromWindow.
     */
    val termsDialog = GenericWebViewDialog(context, "", null)
    val privacyDialog = GenericWebViewDialog(context, "", null)
    val doNotSellDialog = GenericWebViewDialog(context, "", null)

    init {
        binding = HeaderViewBinding.inflate(LayoutInflater.from(context), this)
        daggerInjector = DaggerInjectorForViewGroup()
        setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray_3))
        // size_4x is truncated to whole pixels and applied as top and bottom padding, keeping the
        // existing side padding.
        context.resources.getDimension(R.dimen.size_4x).toInt().let {
            setPadding(paddingLeft, it, paddingRight, it)
        }

        // The URLs are read when a link is tapped, so they reflect the latest non-null values
        // given to showHeader.
        with (binding.textTerms) {
            setStrikeThrough()
            setOnClickListener(HeaderClickListener(this@HeaderView, 0))
        }

        with(binding.textPrivacyPolicy) {
            setStrikeThrough()
            setOnClickListener(HeaderClickListener(this@HeaderView, 1))
        }

        with(binding.titleText) {
            setStrikeThrough()
            // The title and the do-not-sell button pass the same index, 2, to their listeners.
            setOnClickListener(HeaderClickListener(this@HeaderView, 2))
        }

        with(binding.doNotSellButton) {
            setStrikeThrough()
            setOnClickListener(HeaderClickListener(this@HeaderView, 2))
        }
    }

    override fun showMessageResource(messageResId: Int) {
        // Unlike ForgotPasswordView, there is no progress dialog to dismiss before the error is
        // shown.
        errorForView(this, resourceHandler, messageResId).show()
    }

    // Anchors the do-not-sell container after the do-not-sell label when shown, else after the privacy label
    fun setDoNotSellVisible(isVisible: Boolean) {

        if (isVisible) {
            binding.doNotSellButton.visibility = View.VISIBLE
            binding.lblDoNotSellContainer.apply {
                // Reassigning layoutParams makes the changed start constraint take effect; editing
                // the params object alone does not request a new layout.
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToEnd = binding.doNotSellButton.id
                layoutParams = params
            }
        } else {
            // GONE frees the button's space, so the container is re-anchored to the privacy label
            // instead.
            binding.doNotSellButton.visibility = View.GONE
            binding.lblDoNotSellContainer.apply {
                val params = layoutParams as ConstraintLayout.LayoutParams
                params.startToEnd = binding.textPrivacyPolicy.id
                layoutParams = params
            }
        }

    }

    // Null arguments keep the previously stored URL
    override fun showHeader(
        theTermsUrl: String?,
        thePrivacyUrl: String?,
        theDoNotSellUrl: String?
    ) {

        theTermsUrl?.let {
            termsUrl = it
        }
        thePrivacyUrl?.let {
            privacyPolicyUrl = it
        }
        theDoNotSellUrl?.let {
            doNotSellUrl = it
        }
    }

    override fun showActionPrompt(messageResId: Int, actionButtonLabel: String, actionFunc: () -> Unit) {
        errorWithOptionForView(this, resourceHandler, messageResId, actionButtonLabel, actionFunc).show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The context must implement ComponentExposer, or the cast throws; unlike
        // ForgotPasswordView, there is no edit-mode guard here.
        daggerInjector.attachView(this@HeaderView, (context as ComponentExposer).componentKey)
        // Follows attachView, which is handed this view for injection; presenter is lateinit and
        // cannot be used before it is injected.
        presenter.init()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the dialogs before the injector is detached.
        termsDialog.destroy()
        privacyDialog.destroy()
        doNotSellDialog.destroy()
        daggerInjector.detachView()
    }

    inner class DaggerInjectorForViewGroup : BaseDaggerView<pch.apps.pchslots.mvp.view.HeaderView, ViewGroup, BaseComponent, BaseComponent>() {
        /**
         * Captured when the helper is built in init.
         */
        private val ownerContext: Context = this@HeaderView.context
        private val ownerView: HeaderView = this@HeaderView

        /**
         * Stores the key in the Icepick-saved field, which the componentKey getter below reads
         * back.
         */
        override fun setComponentKey(componentKey: String?) {
            this@HeaderView.componentKey = componentKey
        }

        /**
         * Ignores the view argument and members-injects the outer HeaderView, filling
         * resourceHandler and presenter.
         */
        override fun injectView(component: BaseComponent, view: ViewGroup) {
            (component as ActivityViewInjectorComponent).injectHeaderView(this@HeaderView)
        }

        /**
         * The parent component must be an ActivityInjectorComponent. Its activityViewInjector
         * serves as this view's component, the same one ForgotPasswordView uses.
         */
        override fun createComponent(parentComponent: BaseComponent): BaseComponent {
            return (parentComponent as ActivityInjectorComponent).activityViewInjector
        }

        override val presenter: Presenter<pch.apps.pchslots.mvp.view.HeaderView>
            get() = this@HeaderView.presenter

        override val componentKey: String?
            get() = this@HeaderView.componentKey

        override val context: Context
            get() = ownerContext

        override val view: pch.apps.pchslots.mvp.view.HeaderView
            get() = ownerView
    }
}

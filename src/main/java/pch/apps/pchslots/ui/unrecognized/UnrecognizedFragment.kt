/*
 * MVP screen for an unrecognized user, driven by UnrecognizedPresenter through the
 * UnrecognizedView methods. It inflates its layout and wires the message text and retry button
 * through UnrecognizedClickListener. Popups come from resourceHandler helpers, and retry or close
 * requests go up to the activity through UnrecognizedEventsListener. The binding exists only
 * between createContentView and onDestroyView.
 */
package pch.apps.pchslots.ui.unrecognized

import android.os.Bundle
import app.ui.unrecognized.UnrecognizedClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.FragmentUnrecognizedBinding
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.unrecognized.UnrecognizedPresenter
import pch.apps.pchslots.mvp.view.unrecognized.UnrecognizedView
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment

class UnrecognizedFragment : BaseFragment(), UnrecognizedView {

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment itself lives on.
     */
    private var binding: FragmentUnrecognizedBinding? = null

    /**
     * Hands the base class this fragment as its UnrecognizedView.
     */
    override fun getViewInstance(): UnrecognizedView = this

    /**
     * Filled by injectComponent, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var unrecognizedPresenter: UnrecognizedPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler

    override fun getPresenter(): Presenter<UnrecognizedView> = unrecognizedPresenter

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent {
        return activityComponent.fragmentInjector
    }

    /**
     * The cast holds for the FragmentInjectorComponent that createComponent returns. Any other
     * component type throws ClassCastException.
     */
    override fun injectComponent(component: BaseComponent) = (component as FragmentInjectorComponent).injectUnrecognizedFragment(this)

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {

        // Inflated with attachToRoot false, so the caller adds the view, and bind wraps that same
        // view.
        return inflater.inflate(R.layout.fragment_unrecognized, container, false).also {
            binding = FragmentUnrecognizedBinding.bind(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because createContentView sets the binding before this runs.
        // Both go through the presenter, which logs the sign-in tap: the message's link signs in,
        // the button retries.
        binding!!.apply {
            retryButton.setOnClickListener(UnrecognizedClickListener(this@UnrecognizedFragment, 1))

            messageText.setOnClickListener(UnrecognizedClickListener(this@UnrecognizedFragment, 0))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view references so the fragment does not keep a destroyed view hierarchy
        // alive.
        binding = null
    }

    override fun showActionPrompt(
        messageStringId: Int,
        optionLabel: String,
        callback: () -> Unit
    ) {
        // Nothing is shown when the helper returns null or its popup is null.
        errorWithOptionForFragment(resourceHandler, messageStringId, optionLabel, callback)?.let {
            it.popup?.show()
        }
    }

    override fun showMessageResource(messageResId: Int) {
        errorForFragment(resourceHandler, messageResId)?.popup?.show()
    }

    /**
     * The as? cast yields null, so nothing happens when the activity is null or does not implement
     * UnrecognizedEventsListener.
     */
    override fun retry() {
        (activity as? UnrecognizedEventsListener)?.onClose()
    }

    /**
     * Same pattern as retry: without a listener activity, the call is dropped.
     */
    override fun showUnrecognized() {
        (activity as? UnrecognizedEventsListener)?.onRetry()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

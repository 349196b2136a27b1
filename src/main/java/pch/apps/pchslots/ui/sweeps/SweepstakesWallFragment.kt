package pch.apps.pchslots.ui.sweeps

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.applovin.mediation.nativeAds.a_2
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.FragmentSweepstakesWallBinding
import pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenter
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.mvp.view.sweeps.SweepstakesWallView
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment

/**
 * The sweepstakes wall: every sweepstakes the user can enter, one row each; tapping a row enters
 * it through its content path. The presenter, progress dialog and resource handler are injected.
 */
class SweepstakesWallFragment : BaseFragment(), SweepstakesWallView {
    @Inject
    lateinit var presenter: SweepstakesWallPresenter

    @Inject
    lateinit var resourceHandler: ResourceHandler
    var progressDialog: PCHAppProgressDialog? = null
    lateinit var mainActivityI: MainActivityI

    private val adapter = SweepstakesAdapter()
    private var binding: FragmentSweepstakesWallBinding? = null
    private var ready = false
    private var pendingWhenReady: (() -> Unit)? = null

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent =
            activityComponent.fragmentInjector

    override fun getPresenter(): Presenter<SweepstakesWallView>? =
            // Null until injection has filled the field.
            if (::presenter.isInitialized) presenter else null

    override fun getViewInstance(): View = this

    override fun injectComponent(component: BaseComponent) {
        (component as FragmentInjectorComponent).injectSweepstakesWallFragment(this)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        binding = FragmentSweepstakesWallBinding.inflate(inflater, container, false)
        binding!!.sweepstakesList.layoutManager = LinearLayoutManager(context)
        binding!!.sweepstakesList.adapter = adapter
        // Leaving the wall goes back to the game.
        val returnToSlots = a_2(this, 22)
        binding!!.returnButton.setOnClickListener {
            presenter.logUITap()
            returnToSlots.onClick(it)
        }
        adapter.clickListener = { pathName ->
            showLoading()
            presenter.onItemClicked(pathName)
        }
        return binding!!.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException unless the host implements MainActivityI.
        mainActivityI = context as MainActivityI
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The content path that the wall was opened for, if any, opens once, when the wall shows.
        val requested = arguments?.getString("REQUESTED_PATHNAME_PARAM")
        arguments?.remove("REQUESTED_PATHNAME_PARAM")
        presenter.init(requested)
        ready = true
        pendingWhenReady?.let {
            pendingWhenReady = null
            it()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        presenter.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        ready = false
        pendingWhenReady = null
        binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        progressDialog?.show()
    }

    override fun hideLoading() {
        progressDialog?.dismiss()
    }

    /**
     * The wall empties and says there are no sweepstakes to enter.
     */
    override fun showError() {
        showSweepstakes(emptyList())
    }

    override fun showSweepstakes(sweeps: List<Sweepstake>) {
        hideLoading()
        adapter.sweepstakesList.clear()
        adapter.sweepstakesList.addAll(sweeps)
        adapter.notifyDataSetChanged()
        binding?.emptyText?.visibility = if (sweeps.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * Leaves the wall: with nothing left to enter, or on the way back to the slots.
     */
    override fun refresh() {
        hideLoading()
        activity?.onBackPressed()
    }

    /**
     * Runs the function now when the wall is shown, or once it is.
     */
    override fun runWhenReady(function: (() -> Unit)?) {
        if (function == null) {
            return
        }
        if (ready) {
            function()
        } else {
            pendingWhenReady = function
        }
    }

    override fun showMessageResource(@StringRes messageResId: Int) {
        errorForFragment(resourceHandler, messageResId)?.show()
    }

    override fun showActionPrompt(@StringRes messageResId: Int, actionLabel: String, action: () -> Unit) {
        errorWithOptionForFragment(resourceHandler, messageResId, actionLabel, action)?.show()
    }
}

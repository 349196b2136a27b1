package pch.apps.pchslots.ui.tiles_subscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import pch.apps.libraries.ui.utils.ResourceHandler
import pch.apps.pchslots.R
import pch.apps.pchslots.dagger.components.ActivityInjectorComponent
import pch.apps.pchslots.dagger.components.FragmentInjectorComponent
import pch.apps.pchslots.dagger.components.base.BaseComponent
import pch.apps.pchslots.databinding.FragmentTilesSubscreenBinding
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.presenter.TilesSubscreenPresenter
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.TilesSubscreenView
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.base.BaseFragment
import pch.apps.pchslots.utils.PCHAppProgressDialog
import pch.apps.pchslots.utils.ktx.errorForFragment
import pch.apps.pchslots.utils.ktx.errorWithOptionForFragment
import timber.log.Timber

class TilesSubscreenFragment : BaseFragment(), TilesSubscreenView,
        TilesSubscreenRVAdapter.PlayButtonClickListener, ActionPathHelper.ActionHelperEventListener {
    @Inject
    lateinit var resourceHandler: ResourceHandler
    var mainActivity: MainActivityI? = null

    @Inject
    lateinit var tilesSubscreenPresenter: TilesSubscreenPresenter
    private var savedPosition = 0
    private var savedTop = 0

    var actionPending = false
    var clickEnabled: Boolean = false
    var progressDialog: PCHAppProgressDialog? = null
    private lateinit var contentMap: Map<String, Content>
    private var parentName: String? = null
    private var binding: FragmentTilesSubscreenBinding? = null
    private var pathItems: List<String>? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): android.view.View {
        val view: android.view.View = inflater.inflate(R.layout.fragment_tiles_subscreen, container, false)
        binding = FragmentTilesSubscreenBinding.bind(view)
        return view
    }

    override fun createComponent(activityComponent: ActivityInjectorComponent): FragmentInjectorComponent =
            activityComponent.fragmentInjector

    override fun hideTiles() {
        progressDialog?.show()
        tilesSubscreenPresenter.loadTiles(tag.orEmpty())
    }

    override fun showTileList(pathItems: ArrayList<String>) {
        this.pathItems = pathItems

        // The adapter is created only once. Later calls replace its paths and contents in place.
        // showTileDetails must run first, because reading the lateinit contentMap before that
        // throws UninitializedPropertyAccessException.
        if (binding!!.tilesList.adapter == null) {
            Timber.d("adapter is null")
            val adapter = TilesSubscreenRVAdapter(pathItems, contentMap, parentName)
            adapter.playButtonListener = this
            binding!!.tilesList.adapter = adapter
        } else {
            Timber.d("refreshing adapter!!")
            (binding!!.tilesList.adapter as TilesSubscreenRVAdapter).run {
                paths.clear()
                paths.addAll(pathItems)
                contents.clear()
                contents.putAll(contentMap)
                notifyDataSetChanged()
                binding!!.tilesList.adapter!!.notifyItemChanged(savedPosition)
            }
        }

        // The layout manager is set only once and is vertical. The restore below casts it to
        // LinearLayoutManager.
        if (binding!!.tilesList.layoutManager == null) {
            binding!!.tilesList.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }
        }

        // This restores the scroll position saved in onPause, with savedTop as the pixel offset of
        // the first row from the list's top padding.
        Timber.d("index: %s , top: %s", savedPosition, savedTop)
        (binding!!.tilesList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(savedPosition, savedTop)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        clickEnabled = true
        if (!actionPending) {
            progressDialog?.show()
            tilesSubscreenPresenter.loadTiles(tag.orEmpty())
        }
    }

    override fun afterActionGamePlayedAlready() {}

    override fun afterActionResult(pathName: String) {
        Timber.d("afterActionResult for TilesSubscreenFragment")
        refreshTiles()
        clickEnabled = true
    }

    override fun getPresenter(): Presenter<TilesSubscreenView> {
        return tilesSubscreenPresenter
    }

    override fun getViewInstance(): View {
        return this
    }

    override fun injectDependencies(component: BaseComponent) {
        (component as FragmentInjectorComponent).run {
            injectTilesSubscreenFragment(this@TilesSubscreenFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host activity must implement MainActivityI. Otherwise the ClassCastException is
            // rethrown with a message naming the context.
            this.mainActivity = context as MainActivityI
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement Main Activity Interface and Time Event Observer Subscriber")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new instance always starts with no action in flight.
        actionPending = false
    }

    override fun onDestroy() {
        // This dismisses any progress dialog still showing before the fragment is destroyed.
        refreshTiles()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this the binding is null, so any method here that uses binding!! must run only
        // while the view exists.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        binding?.tilesList?.adapter = null
    }

    override fun onPause() {
        if (binding!!.tilesList.layoutManager != null) {
            val layoutManager: LinearLayoutManager = binding!!.tilesList.layoutManager as LinearLayoutManager
            // The first visible row and its top edge are kept so showTileList can scroll back to
            // them.
            savedPosition = layoutManager.findFirstVisibleItemPosition()
            val startView: android.view.View? = binding!!.tilesList.getChildAt(0)
            // The offset is measured from the top padding. For example, a child top of -30 with
            // paddingTop 16 gives -46, meaning the row is partly scrolled off. An empty list gives
            // 0.
            savedTop = if (startView == null) 0 else startView.top - binding!!.tilesList.paddingTop
            Timber.d("saving position... index: %s , top: %s", savedPosition, savedTop)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        tilesSubscreenPresenter.onResume()
        clickEnabled = true
    }

    override fun showMessageResource(messageResId: Int) {
        refreshTiles()
        errorForFragment(this, resourceHandler, messageResId)?.dialog?.show()
    }

    /**
     * This only dismisses the progress dialog. It does not reload any tile data.
     */
    override fun refreshTiles() {
        progressDialog?.dismiss()
    }

    override fun showTileDetails(parentName: String?, contentMap: Map<String, Content>) {
        this.contentMap = contentMap
        this.parentName = parentName
    }

    override fun onPlayButtonClick(position: Int, view: android.view.View) {
        // clickEnabled blocks repeat taps while an action runs. It is set back to true in
        // afterActionResult, onResume and onActivityCreated.
        if (clickEnabled) {
            ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.ENABLE, "TilesSubscreenFragment")

            // The position indexes the paths last passed to showTileList, so that call must have
            // happened first.
            val path: String = pathItems!![position]
            actionPending = true
            clickEnabled = false
            Timber.d("callActionPath: %s", path)
            tilesSubscreenPresenter.executeActionPath(path)
        }
    }

    override fun showActionPrompt(messageResId: Int, optionLabel: String, callback: () -> Unit) {
        // The progress dialog is dismissed first so the prompt is not shown underneath it.
        refreshTiles()
        errorWithOptionForFragment(this, resourceHandler, messageResId, optionLabel, callback)?.dialog?.show()
    }
}

package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.TilesSubscreenView

interface TilesSubscreenPresenter: Presenter<TilesSubscreenView> {
    /**
     * The only method this adds beyond the base Presenter contract for TilesSubscreenView.
     */
    fun onResume()
}

package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.TilesSubscreenView

interface TilesSubscreenPresenter: Presenter<TilesSubscreenView> {
    fun onResume()

    /**
     * Shows the tiles of the app load screen named screenKey.
     */
    fun loadTiles(screenKey: String)
}

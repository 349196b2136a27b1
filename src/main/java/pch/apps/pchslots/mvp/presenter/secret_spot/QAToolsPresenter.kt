package pch.apps.pchslots.mvp.presenter.secret_spot

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.QAToolsView

interface QAToolsPresenter : Presenter<QAToolsView> {
    val isAlphaVersionEnabled: Boolean

    val clientVersion: String

    val platform: String

    /**
     * The result goes into the session rather than being returned.
     */
    fun loadSellUserDataFlag()
}

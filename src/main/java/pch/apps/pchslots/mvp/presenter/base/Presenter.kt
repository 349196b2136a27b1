package pch.apps.pchslots.mvp.presenter.base

import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action

/**
 * Base contract extended by both RX1Presenter and RX2Presenter; the path calls work on the current
 * Action.
 */
interface Presenter<T : View> {

    val action: Action?

    fun getContentPathName(): String?

    fun attachView(view: T)

    fun onStart()

    fun clearViewSubscriptions()

    fun onDestroy()

    fun markActionStatusComplete()

    fun executeActionPath(path: String?)

    fun setCurrentAction(action: Action)

    fun resetPath(isBackNavigation: Boolean)

    fun updateStatusAndExecutePath(status: Int)

    /**
     * The path helper calls this when a promo path turns out to be complete already; only a
     * presenter that shows a loading indicator has anything to hide.
     */
    fun hideLoading() {}

}

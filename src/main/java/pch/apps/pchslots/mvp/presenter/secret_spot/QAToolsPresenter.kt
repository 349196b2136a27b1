/*
 * Declares the presenter contract for QAToolsView: three getters that return values directly and
 * one load call that returns nothing.
 */
package pch.apps.pchslots.mvp.presenter.secret_spot

import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.QAToolsView

interface QAToolsPresenter : Presenter<QAToolsView> {
    fun isAlphaVersionEnabled(): Boolean

    fun getClientVersion(): String

    fun getPlatform(): String

    fun loadSellUserDataFlag()
}

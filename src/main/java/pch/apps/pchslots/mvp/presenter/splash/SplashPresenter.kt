package pch.apps.pchslots.mvp.presenter.splash

import android.net.Uri
import pch.apps.pchslots.mvp.presenter.base.RX2Presenter
import pch.apps.pchslots.mvp.view.splash.SplashView

interface SplashPresenter : RX2Presenter<SplashView> {
    /**
     * Action and data may be null; isBackground defaults to false.
     */
    fun openDeepLink(action: String?, data: Uri?, isBackground: Boolean = false)
}

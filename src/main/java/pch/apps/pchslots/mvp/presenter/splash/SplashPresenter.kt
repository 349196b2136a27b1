package pch.apps.pchslots.mvp.presenter.splash

import android.net.Uri
import pch.apps.pchslots.mvp.presenter.base.RX2Presenter
import pch.apps.pchslots.mvp.view.splash.SplashView

interface SplashPresenter : RX2Presenter<SplashView> {
    /**
     * Runs the init process: the user agent and the deep link may be null; signing in with the
     * deep link's data defaults to false.
     */
    fun openDeepLink(userAgent: String?, deepLinkUri: Uri?, signInWithDeepLinkData: Boolean = false)
}

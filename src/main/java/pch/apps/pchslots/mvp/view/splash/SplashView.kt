package pch.apps.pchslots.mvp.view.splash

import pch.apps.pchslots.mvp.view.View

interface SplashView : View {
    /**
     * Update prompt; the URL is nullable.
     */
    fun showUpdate(title: String, url: String?)
    fun setProgress(progress: Int)
    fun hideLogo()
    fun finishSplash()
    fun showOptions(canSkip: Boolean, argee: Boolean)
    fun startLoading()
}

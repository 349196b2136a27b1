package pch.apps.pchslots.mvp.view.splash

import pch.apps.pchslots.mvp.view.View

interface SplashView : View {
    /**
     * The blocked-user experience at the given URL; the extra data is nullable.
     */
    fun showBlockedUserExperience(url: String, deepLinkData: String?)
    fun setProgress(progress: Int)
    fun hideLogo()
    fun finishSplash()
    fun showOptions(canSkip: Boolean, argee: Boolean)
    fun startLoading()
}

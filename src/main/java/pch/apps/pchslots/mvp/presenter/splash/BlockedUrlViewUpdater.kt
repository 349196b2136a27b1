package pch.apps.pchslots.mvp.presenter.splash

/**
 * Callback that shows the blocked-user experience with the given URL and the fixed message. Nothing happens
 * while the view is detached.
 */
class BlockedUrlViewUpdater constructor(
    private val presenter: OldSplashPresenterImpl,private val message:String?
) : (String) -> Unit {

    override fun invoke(url: String) {
        presenter.view?.showBlockedUserExperience(url,message)
    }

}

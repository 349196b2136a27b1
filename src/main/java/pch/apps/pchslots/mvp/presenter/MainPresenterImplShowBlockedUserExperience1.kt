package pch.apps.pchslots.mvp.presenter

class MainPresenterImplShowBlockedUserExperience1(
      val presenterImpl: MainPresenterImpl,
      val errorMessage: String,
): (String) -> Unit {
    /**
     * Does nothing while presenterView is null; errorMessage stays fixed at construction.
     */
    override fun invoke(redirectUrl: String) {
        presenterImpl.presenterView?.showToast(redirectUrl, errorMessage)
    }
}

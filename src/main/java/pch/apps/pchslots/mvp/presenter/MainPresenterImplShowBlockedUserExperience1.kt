package pch.apps.pchslots.mvp.presenter

class MainPresenterImplShowBlockedUserExperience1(
      val presenterImpl: MainPresenterImpl,
      val errorMessage: String,
): (String) -> Unit {
    /**
     * Does nothing while no view is attached; errorMessage stays fixed at construction.
     */
    override fun invoke(redirectUrl: String) {
        presenterImpl.view?.showToast(redirectUrl, errorMessage)
    }
}

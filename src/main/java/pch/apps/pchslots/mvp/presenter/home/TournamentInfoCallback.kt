package pch.apps.pchslots.mvp.presenter.home

/**
 * Run by the home view once it is ready: shows the balance at the current time, as
 * HomePresenterCallback does at once for a refresh.
 */
class TournamentInfoCallback(private val presenter: HomePresenterImpl) : () -> Unit {
    override fun invoke() {
        presenter.view?.showBalance(presenter.myTrueTime.currentTime.time)
    }
}

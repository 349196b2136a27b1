/*
 * Starts the full-screen sweep screen. It first lifts the black transition mask. It then asks the
 * landed-in-sweep use case, keyed by the current content path, for the data the view shows. The
 * use case runs on the IO scheduler, and its first name and base URL reach the view on the main
 * thread.
 */
package pch.apps.pchslots.mvp.presenter.sweeps

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.entries.LandedInSweepScreenUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.sweeps.FullScreenSweepView
import timber.log.Timber

class FullScreenSweepPresenterImpl(pathInterface: ActionPathHelper,
                                   private val landedInSweepScreenUseCase: LandedInSweepScreenUseCase)
    : Rx2PresenterImpl<FullScreenSweepView>(pathInterface),
        FullScreenSweepPresenter {

    override fun initSweepScreen() {
        // The mask is lifted before any loading starts, and the event is tagged with this class
        // name as its source.
        ViewTransitionEventBus.getInstance()
                .dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, FullScreenSweepPresenterImpl::class.java.name)

        // A null current path is passed to the use case as an empty string rather than skipping
        // the call.
        val pathName = pathHelper.getCurrentContentPathName() ?: ""
        // Failures are only logged at debug level, so showSweep is simply never called; a result
        // that arrives with no view attached is dropped.
        subscribeSingle(
                landedInSweepScreenUseCase.init(pathName)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                { result -> view?.showSweep(result.firstName, result.baseURL) },
                { throwable -> Timber.d(throwable, "error trying to init sweep screen") })
    }

}

/*
 * Drives the sweepstakes wall. It loads the available sweepstakes, remembers which content path
 * the user opens, and reloads the wall when the action-helper bus reports that path finished. The
 * bus subscription is made in onResume as a view disposable, and onPause clears the view
 * subscriptions, so the two calls bracket it. Logging runs on the IO scheduler, and every view
 * update is observed on the main thread.
 */
package pch.apps.pchslots.mvp.presenter.sweeps

import androidx.privacysandbox.ads.adservices.java.internal.a_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.eventbus.ActionHelperEventBus
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.SweepWallStartSweepEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.sweeps.SweepstakesWallView
import pch.apps.pchslots.utils.ktx.toV2Completable
import pch.apps.pchslots.utils.ktx.toV2Observable
import sweeps.callbacks.SweepstakesWallResultConsumer
import timber.log.Timber

class SweepstakesWallPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mGetAllAvailableSweepstakesUseCase: GetAllAvailableSweepstakesUseCase,
    private val sweepWallStartSweepEventUseCase: SweepWallStartSweepEventUseCase,
    private val uiTapUseCase: UITapUseCase
) : Rx2PresenterImpl<SweepstakesWallView>(pathInterface), SweepstakesWallPresenter {

    companion object {
        private const val DEFAULT_VALUE = 0
        // Any a_2 selector but 14 and 15 runs its sweeps-wall branch as a Consumer.
        private const val SWEEPS_WALL_INIT = 19
    }

    /**
     * The content path the user last opened from the wall; a_2's sweeps branch sets it too.
     */
    var selectedContentPath: String? = null


    /**
     * Shows the wall (or refreshes it when nothing is offered); a non-null pathName is then
     * opened as the selected content path, in a_2's sweeps branch.
     */
    override fun init(pathName: String?) {
        view?.hideLoading()

        // Loading runs on the computation scheduler; an error is only logged, so whatever the view
        // already shows stays as it is.
        subscribeSingle(
            mGetAllAvailableSweepstakesUseCase.get()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()),
            a_2(SWEEPS_WALL_INIT, this, pathName),
            { throwable -> Timber.d(throwable, "error trying to get sweepstakes") })

    }

    /**
     * showError is not called directly but is handed to the view's runWhenReady.
     */
    override fun onMidnight() {
        view?.run {
            runWhenReady {
                showError()
            }
        }
    }

    /**
     * This is the counterpart of onResume's addViewDisposable, clearing view-scoped subscriptions
     * such as the bus listener.
     */
    override fun onPause() {
        clearViewSubscriptions()
    }

    override fun onResume() {
        // Each onResume adds a new bus subscription; without the clearing in onPause, repeated
        // resumes would stack listeners and reload the wall once per listener for each event.
        this.addViewDisposable(
            ActionHelperEventBus.getInstance().subscribe().toV2Observable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    if (event.requester == selectedContentPath
                        && event.type == ActionHelperEventBus.ActionHelperEvent.ActionHelperEventType.CONTENT_PATH_DONE
                    ) {
                        // This is reached only for CONTENT_PATH_DONE events whose requester equals
                        // selectedContentPath; while that is null, only events with a null
                        // requester match.
                        view?.hideLoading()
                        // Back from the sweep's content path, the wall is shown again with what
                        // is still offered; a failure shows the general error.
                        subscribeSingle(
                            mGetAllAvailableSweepstakesUseCase.get()
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread()),
                            SweepstakesWallResultConsumer(this, 1),
                            SweepstakesWallResultConsumer(this, 0)
                        )

                    }
                    // This runs for every event, matching or not, so any action-helper event lifts
                    // the black transition mask.
                    ViewTransitionEventBus.getInstance()
                        .dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, SweepstakesWallPresenterImpl::class.java.name)
                }) {
                    // A bus error is logged without its throwable and terminates this subscription
                    // until the next onResume subscribes again.
                    Timber.e("There was an error while processing actionHelper events")
                }
        )
    }

    /**
     * Records a return-to-slots tap on the sweeps wall; success and failure are only logged and
     * nothing reaches the view.
     */
    override fun logUITap() {
        addDisposable(
            uiTapUseCase.onUITap(
                UITapLogService.UITapName.RETURN_TO_SLOTS,
                UITapLogService.UITapType.SWEEPS_WALL
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Timber.d("SweepWallFragment Log return to slots UI tap success!")
                    },
                    { throwable -> Timber.d(throwable, "error trying to log UITap") })
        )
    }

    override fun onItemClicked(contentPathName: String) {
        // This is set before executeActionPath so that the CONTENT_PATH_DONE event for this path
        // passes onResume's filter; a later click overwrites it.
        selectedContentPath = contentPathName

        executeActionPath(contentPathName)
        // Logging the sweep-start event begins after executeActionPath has been called, and its
        // outcome has no effect on the action path.
        addDisposable(
            sweepWallStartSweepEventUseCase.execute(contentPathName).toV2Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete { error ->
                    Timber.d(
                        error,
                        "error trying to log sweep wall start sweep event for CP: $contentPathName"
                    )
                    // Returning true turns every logging failure into completion, so the bare
                    // subscribe() never receives an error.
                    true
                }
                .subscribe()
        )
    }
}

/*
 * Drives the processing animation screen on top of RX1PresenterImpl. Each request runs a use case
 * on the io scheduler, delivers its result on the Android main thread, and hands the stream to
 * subscribe with a pair of ProcessingAnimationAction callbacks. initAnimation passes codes 0 and
 * 1, and processSweeps passes 2 and 3. The content path name from the base class is read by both
 * requests. handleSweepError turns a failure into one of three message resources on the attached
 * view.
 */
package pch.apps.pchslots.mvp.presenter

import java.net.UnknownHostException

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.exception.RxInvalidSweepSubmission
import pch.apps.pchslots.mvp.model.use_cases.entries.StartSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.ProcessingAnimationView
import pch.apps.pchslots.utils.cons.Constants

import app.presenter.ProcessingAnimationAction

import retrofit2.HttpException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ProcessingAnimationPresenterImpl(
    pathInterface: ActionPathHelper,
    val startSweepsUseCase: StartSweepsUseCase,
    val initUseCase: SweepsEntryAnimInitUseCase
) : ProcessingAnimationPresenter, RX1PresenterImpl<ProcessingAnimationView>(pathInterface) {

    override fun processSweeps(sweepsList: List<Int>) {
        // A missing content path name becomes the empty string, so the sweeps are still started;
        // initAnimation returns early instead.
        val contentPathName = getContentPathName() ?: ""
        // Each Boolean result passes through the flatMap unchanged, as a one-item Observable.
        val observable = startSweepsUseCase.startSweeps(sweepsList, contentPathName)
                .flatMap { ProcessingAnimationPresenterImplProcessSweepsObservable1(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribe(observable, ProcessingAnimationAction(this, 2), ProcessingAnimationAction(this, 3))
    }
    fun handleSweepError(error: Throwable) {
        Timber.d(error, "SweepsController Error")
        view?.apply {
            // Network failures, HTTP errors included, share one message; invalid submissions get
            // another; anything else gets the general error. Nothing shows while no view is
            // attached.
            if(error is HttpException || error is UnknownHostException){
                showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
            } else if(error is RxInvalidSweepSubmission){
                showMessageResource(Constants.ERRORS.SUBMIT_SWEEP_ENTRY_ERROR.value)
            } else{
                showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

    override fun initAnimation(message: String) {
        // With no content path name it returns without subscribing, so neither callback runs.
        val prefLeaderboardJSON = this.getContentPathName() ?: return
        val single = initUseCase.execute(prefLeaderboardJSON, message)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        subscribe(single, ProcessingAnimationAction(this, 0), ProcessingAnimationAction(this, 1))
    }

    override fun showProgress(value: Int) {
        // Only value varies; the other arguments are fixed at 0, 100, an empty string and an empty
        // list. Nothing plays while no view is attached.
        view?.playAnimation(0, 100, "", emptyList(), value)
    }
}

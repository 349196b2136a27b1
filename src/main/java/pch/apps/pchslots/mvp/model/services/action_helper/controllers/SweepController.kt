/*
 * Handles sweeps actions. For a token-bonus action it asks CompleteSweepsUseCase to complete the
 * game and then shows the tokens awarded; any other action takes the error branch. _execute opens
 * the wallet, checks the action name and calls getCompletedSweeps. That method runs the use case
 * on the IO scheduler and delivers its result on the main thread to the observer built by
 * processGameOver. The observer's onNext passes the result to showTokens, which hands the tokens
 * and multiplier to the main activity's token offer. The presenter is updated on onError, or when
 * the offer's animation finishes.
 */
package pch.apps.pchslots.mvp.model.services.action_helper.controllers

import android.os.Bundle
import pch.apps.pchslots.dagger.util.ActivityHandler
import pch.apps.pchslots.eventbus.ViewTransitionEventBus
import pch.apps.pchslots.mvp.model.services.action_helper.controllers.base.ActionControllerImpl
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.use_cases.game.CompleteSweepsUseCase
import pch.apps.pchslots.mvp.model.use_cases.game.SweepsResult
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Action
import pch.apps.pchslots.persistence.disk.app_pref.AppPref
import pch.apps.pchslots.ui.MainActivity
import pch.apps.pchslots.ui.MainActivityI
import pch.apps.pchslots.ui.drop_down.TokenAwardedFragment
import pch.apps.pchslots.utils.RxUtils
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SweepController(activityHandler: ActivityHandler, appPref: AppPref, private var mCompleteSweepsUseCase: CompleteSweepsUseCase) : ActionControllerImpl(activityHandler, appPref) {
    private fun _execute(action: Action, presenter: Presenter<*>) {

        try {
            val activityHolder = mActivityHandler.getControllerActivity()
            // The wallet opens before the name is checked, so it opens on both branches whenever
            // the activity is a MainActivity.
            if(activityHolder is MainActivity)
                activityHolder.openWallet()
            val actionName = action._actionName
            // The test is a case-insensitive substring match, so any name that contains this text,
            // in any case, takes the bonus path.
            if (actionName.contains("SweepsController-SweepsTokenBonus", true)) {
                // The action's _id, as text, is the game id sent to the use case.
                val gameId = action._id.toString()
                Timber.d("Game Id: %s", gameId)

                getCompletedSweeps(presenter, gameId)

            } else {
                if(activityHolder is MainActivity){
                    activityHolder.showLogoutDialog()
                    activityHolder.onError2()
                }
                // This runs whether or not the activity is a MainActivity.
                presenter.updateStatusAndExecutePath(3)
            }
        } catch (e: Exception) {
            // Any exception thrown in this block is only logged, and the presenter is not updated.
            Timber.d(e, "Error - SweepsController")
        }

    }

    private fun getCompletedSweeps(inputPresenter: Presenter<*>, gameId: String) {
        val observable = mCompleteSweepsUseCase.complete(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Because of the observeOn above, the observer's callbacks run on the main thread.
        RxUtils.subscribeWithObserver(inputPresenter, observable, processGameOver(inputPresenter))
    }

    private fun processGameOver(presenter: Presenter<*>): Observer<SweepsResult> {
        return object : Observer<SweepsResult> {
            override fun onCompleted() {
                Timber.d("onGameOver onCompleted")
            }

            override fun onError(t: Throwable) {
                t.printStackTrace()
                Timber.d("onGameOver onError %s", t.message)
                presenter.updateStatusAndExecutePath(3)
            }

            override fun onNext(sweepsResult: SweepsResult) {
                Timber.d("Token Bonus Awarded=%s", sweepsResult.amount)
                // For example, an amount of 500 with tokenMultiplier 5 puts 100 under TOKENS and 5
                // under MULTIPLIER. Integer division drops the remainder, so an amount of 502 also
                // gives 100.
                val tokens : Int = sweepsResult.amount.toInt()
                val activity = mActivityHandler.getControllerActivity()


                (activity as MainActivity).showLogoutDialog()

                // allTimeTokens is passed in the url parameter, and showTokens parses it as a
                // Long.
                showTokens(sweepsResult.allTimeTokens, tokens / sweepsResult.tokenMultiplier, sweepsResult.tokenMultiplier, presenter)
            }
        }
    }

    internal fun showTokens(url: String, tokenAmount: Int, tokenMultiplier: Int, presenter: Presenter<*>) {
        val activity = mActivityHandler.getControllerActivity()
        // With no controller activity nothing is shown, and the presenter is never updated.
        if (activity != null) {
            val activityI = activity as MainActivityI
            val data = Bundle()
            data.putInt("TOKENS", tokenAmount)
            data.putInt("MULTIPLIER", tokenMultiplier)
            // The black mask is disabled before the token offer is shown.
            ViewTransitionEventBus.getInstance().dispatchEvent(ViewTransitionEventBus.BlackMaskState.DISABLE, "SweepController")

            // url must be a decimal long string. Otherwise parseLong throws NumberFormatException,
            // which this method does not catch.
            activityI.showTokenOffer(java.lang.Long.parseLong(url), data, object : TokenAwardedFragment.AnimationListener {
                override fun onFinish() {
                    // The presenter update waits until the award animation reports that it has
                    // finished.
                    activity.onError2()
                    presenter.updateStatusAndExecutePath(3)
                }
            })
        }

    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager, data: Bundle) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter)
    }

    override fun execute(action: Action, presenter: Presenter<*>, appLoadManager: AppLoadManager) {
        super.execute(action, presenter, appLoadManager)
        _execute(action, presenter)
    }
}

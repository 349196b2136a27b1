/*
 * Presents the level-up drop down. init turns the wheel on and fetches user details through the
 * level-up use case. loadLevelUpWheelUrl fetches the wheel URL from a config key, logs a
 * navigation-bar tap on the way, and passes the URL on. Both flows run on the IO scheduler and
 * deliver to UserLevelUpCallback instances on the main thread, with codes 0 and 1 for details and
 * 2 and 3 for the URL. LevelUpWheelDialogListener reads levelUpUseCase from this presenter to
 * refresh details after the wheel dialog closes.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.user_level_up

import app.presenter.callbacks.UserLevelUpCallback

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up.LevelUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.UserLevelUpDropDownView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class UserLevelUpDropDownPresenterImpl(
        pathInterface: ActionPathHelper,
        mLevelUpUseCase: LevelUpUseCase,
        mFetchRewardsUrlUseCase: FetchRewardsUrlUseCase,
        val navigationLogUseCase: NavigationLogUseCase)
    : RX1PresenterImpl<UserLevelUpDropDownView>(pathInterface), UserLevelUpDropDownPresenter {
    val levelUpUseCase: LevelUpUseCase
    val fetchRewardsUrlUseCase: FetchRewardsUrlUseCase

    init {
        levelUpUseCase = mLevelUpUseCase
        fetchRewardsUrlUseCase = mFetchRewardsUrlUseCase
    }

    override fun init() {
        Timber.d("User Level Up Drop Down initializing...")
        // The wheel is enabled at once, before the user details request is made.
        view?.setWheelEnabled(true)
        val userDetailsObservable = levelUpUseCase.getUserDetails(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        subscribe(userDetailsObservable, UserLevelUpCallback(this, 0),
                UserLevelUpCallback(this, 1))
    }

    override fun loadLevelUpWheelUrl() {
        val rewardsUrl = fetchRewardsUrlUseCase.getRewardsUrl("CONFIG_LEVEL_UP_SPIN_CP")
        // flatMap runs on the IO thread because subscribeOn applies upstream.
        val urlObservable = rewardsUrl
                .flatMap { url: String ->
                    navigationLogUseCase
                            .navigationBarOptionTap(NavigationLogService.NavigationBarOption.LEVEL_UP_GAME)
                            .subscribe({ }, { e -> Timber.e(e, "Navigation bar tap logging failed") })
                    // The navigation log starts its own subscription, so the URL is emitted
                    // unchanged and a logging failure is only written to the log.
                    Observable.just(url)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        subscribe(urlObservable, UserLevelUpCallback(this, 2), UserLevelUpCallback(this, 3))
    }
}

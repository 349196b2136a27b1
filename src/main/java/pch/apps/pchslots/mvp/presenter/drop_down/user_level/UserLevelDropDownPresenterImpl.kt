package pch.apps.pchslots.mvp.presenter.drop_down.user_level

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.use_cases.drop_down.level.FetchLevelUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.UserLevelDropDownView

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class UserLevelDropDownPresenterImpl(
        pathInterface: ActionPathHelper,
        mFetchLevelUseCase: FetchLevelUseCase,
        mFetchRewardsUrlUseCase: FetchRewardsUrlUseCase)
    : RX1PresenterImpl<UserLevelDropDownView>(pathInterface), UserLevelDropDownPresenter {
    val fetchLevelUseCase: FetchLevelUseCase
    val fetchRewardsUrlUseCase: FetchRewardsUrlUseCase

    init {
        fetchLevelUseCase = mFetchLevelUseCase
        fetchRewardsUrlUseCase = mFetchRewardsUrlUseCase
    }

    override fun loadLearnMoreUrl() {
        // The config key chooses which rewards url is fetched.
        val learnMoreObservable = fetchRewardsUrlUseCase.getRewardsUrl("CONFIG_LEARN_MORE_CP")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // Codes 2 and 3 deliver the url and its error; they must match the branches in
        // UserLevelDropDownCallback.
        subscribe(learnMoreObservable, UserLevelDropDownCallback(this, 2), UserLevelDropDownCallback(this, 3))
    }

    override fun init() {
        Timber.d("User Level Drop Down initializing...")
        val userDetailsObservable = fetchLevelUseCase.userDetails
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        // Codes 0 and 1 deliver the user details and their error to UserLevelDropDownCallback.
        super.subscribe(userDetailsObservable, UserLevelDropDownCallback(this, 0),
                UserLevelDropDownCallback(this, 1))
    }
}

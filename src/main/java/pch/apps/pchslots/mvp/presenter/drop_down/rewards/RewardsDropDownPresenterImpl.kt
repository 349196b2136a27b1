/*
 * Loads rewards drop-down content and the redeem-tokens URL through RxJava 1 use cases. The work
 * runs on the io scheduler and results are delivered on the Android main thread. Each request
 * gives the base subscribe two RewardsDropDownActionHandler instances, one for success and one for
 * error. Their type codes decide what the view shows: 0 and 1 for content, 2 and 3 for the URL.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.RewardsDropDownView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class RewardsDropDownPresenterImpl(
    pathInterface: ActionPathHelper,
    val mFetchFeaturedRewardUseCase: RewardsDropDownUseCase,
    val mFetchRewardsUrlUseCase: FetchRewardsUrlUseCase,
    val navigationLogUseCase: NavigationLogUseCase
) : RX1PresenterImpl<RewardsDropDownView>(pathInterface), RewardsDropDownPresenter {

    override fun refreshContent() {
        Timber.d("Rewards Drop Down initializing")
        // Each emitted result is turned into a ContentImpl before it reaches handler type 0.
        // Errors, including any thrown while mapping, go to type 1.
        subscribe(mFetchFeaturedRewardUseCase.fetchContent()
            .map { ContentImpl(it.reward, it.userDetails) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()),
            RewardsDropDownActionHandler(this, 0),
            RewardsDropDownActionHandler(this, 1))
    }

    override fun getRedeemTokensUrl() {
        subscribe(mFetchRewardsUrlUseCase.getRewardsUrl("CONFIG_REDEEM_CP")
            .flatMap { url ->
                navigationLogUseCase.navigationBarOptionTap(NavigationLogService.NavigationBarOption.REDEEM_TOKENS).subscribe({ }, { })
                // The tap is logged in a separate subscription whose result and errors are
                // ignored, so logging errors never reach the URL stream. The URL itself is passed
                // on unchanged.
                Observable.just(url)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()),
            RewardsDropDownActionHandler(this, 2),
            RewardsDropDownActionHandler(this, 3))
    }

}

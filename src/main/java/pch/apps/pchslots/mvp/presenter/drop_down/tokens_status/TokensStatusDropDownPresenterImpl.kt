/*
 * Drives the tokens status drop-down. onInit loads the user's token details and getRedeemTokensUrl
 * loads the redeem link, each subscribed on an IO thread with results observed on the main thread.
 * Both streams pass their outcomes to TokensStatusActionHandler instances, one per success or
 * error kind, through the base class subscribe.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.tokens_status

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.navigation.NavigationLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.NavigationLogUseCase
import pch.apps.pchslots.mvp.model.use_cases.rewards.FetchRewardsUrlUseCase
import pch.apps.pchslots.mvp.model.use_cases.tokens_status.FetchTokensStatusUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.TokensStatusDropDownView

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TokensStatusDropDownPresenterImpl(pathInterface: ActionPathHelper,
                                        val mFetchTokensStatusUseCase: FetchTokensStatusUseCase,
                                        val mFetchRewardsUrlUseCase: FetchRewardsUrlUseCase,
                                        val navigationLogUseCase: NavigationLogUseCase) : RX1PresenterImpl<TokensStatusDropDownView>(pathInterface), TokensStatusDropDownPresenter {
    override fun onInit() {
        // Each details item is wrapped in ContentImpl, the type that the ON_STATUS_SUCCESS handler
        // casts to.
        val obsContent = mFetchTokensStatusUseCase.getUserDetails()
                .map { details -> ContentImpl(details) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        subscribe(obsContent, TokensStatusActionHandler(this, ON_STATUS_SUCCESS), TokensStatusActionHandler(this, ON_STATUS_ERROR))

    }

    override fun getRedeemTokensUrl() {
        val obsRedeemTokensUrl = mFetchRewardsUrlUseCase.getRewardsUrl("CONFIG_REDEEM_CP")
                .flatMap {
                    // The navigation tap is logged through a separate subscription whose success
                    // and error are both ignored. The URL is re-emitted below whatever the log's
                    // outcome.
                    navigationLogUseCase.navigationBarOptionTap(NavigationLogService.NavigationBarOption.REDEEM_TOKENS)
                        .subscribe({ }, { })
                    Observable.just(it)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        subscribe(obsRedeemTokensUrl, TokensStatusActionHandler(this, ON_LINK_SUCCESS), TokensStatusActionHandler(this, ON_LINK_ERROR))
    }

}

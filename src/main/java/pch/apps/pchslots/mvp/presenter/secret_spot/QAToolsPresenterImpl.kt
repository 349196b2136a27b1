package pch.apps.pchslots.mvp.presenter.secret_spot

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.use_cases.user.donotsell.GetSellUserDataFlagUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.QAToolsView
import timber.log.Timber

class QAToolsPresenterImpl(
    pathInterface: ActionPathHelper,
    private val mAppDataService: AppDataService,
    private val sessionService: SessionService,
    private val getSellUserDataFlagUseCase: GetSellUserDataFlagUseCase
) : Rx2PresenterImpl<QAToolsView>(pathInterface), QAToolsPresenter {

    /**
     * Each getter reads the service on every access; nothing is cached here.
     */
    override fun isAlphaVersionEnabled(): Boolean = mAppDataService.isAlphaVersionEnabled()

    override fun getClientVersion(): String = mAppDataService.clientVersion

    override fun getPlatform(): String = mAppDataService.platform


    /**
     * Fetches on the io scheduler and stores on the main thread; a failure is only logged, leaving
     * doNotSell unchanged.
     */
    override fun loadSellUserDataFlag() {
        subscribeSingle(
            single = getSellUserDataFlagUseCase.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            onNext = {
                sessionService.doNotSell = it
            },
            onError = {
                Timber.w(it)
            }
        )
    }
}

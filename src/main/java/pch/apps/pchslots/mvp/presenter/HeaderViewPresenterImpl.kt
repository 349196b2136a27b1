package pch.apps.pchslots.mvp.presenter

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.model.use_cases.menu.ShowAdPreferenceUseCase
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.HeaderView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Header view presenter implementation
 *
 */
class HeaderViewPresenterImpl(
    private val appDataService: AppDataService,
    private val showAdPreferenceUseCase: ShowAdPreferenceUseCase,
    pathInterface: ActionPathHelper,
    private val uiTapUseCase: UITapUseCase
) : RX1PresenterImpl<HeaderView>(pathInterface),
    HeaderViewPresenter {
    companion object {
        private const val DEFAULT_VALUE = 0
    }

    //<editor-fold desc="init">
    /**
     * Reads the terms of use and privacy links from the app load manager together with the
     * ad preference link and passes them to the view.
     * A failing ad preference request falls back to an empty link.
     */
    override fun init() {
        val initObs = Observable.zip(
            appDataService.getAppLoadManager(false, false),
            showAdPreferenceUseCase.getAdPreferenceUrl(false)
                .toObservable()
                .onErrorReturn {
                    ""
                },
            { appMgr, adPrefsUrl ->
                with(appMgr.v26Config!!._general) {
                    // A null v26Config throws NullPointerException here instead of yielding empty
                    // links. The Triple order is terms, privacy, ad preference, which is the order
                    // showHeader takes.
                    Triple(this.termsOfUseURL, this.privacyURL, adPrefsUrl)
                }
            }).subscribeOn(Schedulers.io())

        // Both callbacks use view?., so results arriving after the view detaches are dropped.
        subscribe(initObs,
            { result -> view?.showHeader(result.first, result.second, result.third) },
            { view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value) })
    }
    //</editor-fold>

    //<editor-fold desc="onUITap">
    /**
     * UI Tap Analytics.
     *
     */
    override fun onUITap(name: UITapLogService.UITapName, type: UITapLogService.UITapType) {
        // This is fire-and-forget analytics. It is converted to an RxJava 1 Completable to match
        // the RX1 base presenter. Failures are only logged at debug level and never reach the
        // view.
        val subscription = uiTapUseCase.onUITap(name, type)
            .toV1Completable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { /* no-op*/ },
                { err -> Timber.d(err, "error trying to log UITap") }
            )

        // The handle goes to the base presenter instead of being discarded.
        addSubscription(subscription)
    }
    //</editor-fold>
}

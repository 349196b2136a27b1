/*
 * Asks the session service to mandate a password for a detected email, using a URL read from the
 * app-load configuration. onEmailDetected chains the config lookup into the mandatePassword call
 * off the main thread, then reports success or an error message to the view. Every failure path,
 * including a false result, goes through handleError.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.app_data.AppDataService
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.SilverRegEmailDetectedView
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SilverRegEmailDetectedPresenterImpl(
        private val appDataService: AppDataService,
        private val sessionService: SessionService,
        pathInterface: ActionPathHelper,
) : RX1PresenterImpl<SilverRegEmailDetectedView>(pathInterface),
        SilverRegEmailDetectedPresenter {
    override fun onEmailDetected(email: String) {
        // The !! throws when v26Config is null, and that exception reaches the error handler like
        // any other stream error.
        val mandateUrl: Observable<String> = appDataService.getAppLoadManager(false, false)
                .map { appLoadManager: AppLoadManager -> appLoadManager.v26Config!!._general.mandatePasswordUrl }
        // flatMapSingle makes one mandatePassword call for each URL the config observable emits.
        val obs = mandateUrl.flatMapSingle { url: String -> sessionService.mandatePassword(email, url) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result: Boolean -> if (result) view?.onSuccess(email) else handleError(Exception("Fail!")) },
                        { handleError(it) })
        // The subscription is registered with the base presenter rather than kept here.
        addSubscription(obs)
    }

    /**
     * Only Retrofit HTTP errors get the network message; anything else, including the synthetic
     * exception for a false result, gets the general one.
     */
    fun handleError(throwable: Throwable) {
        if (throwable is HttpException) {
            view?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
        } else {
            view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }

    companion object {
        const val ZERO_CODE = 0
    }
}

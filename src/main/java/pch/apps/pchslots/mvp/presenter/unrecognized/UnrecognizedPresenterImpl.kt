/*
 * Each tap is passed to the view. A sign-in tap also logs a begin/sign-in UI tap in the
 * background, and that subscription is handed to the base presenter.
 */
package pch.apps.pchslots.mvp.presenter.unrecognized

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.log.ui_tap.UITapLogService
import pch.apps.pchslots.mvp.model.use_cases.analytics.UITapUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.unrecognized.UnrecognizedView
import timber.log.Timber

class UnrecognizedPresenterImpl constructor(
    pathInterface: ActionPathHelper,
    private val uiTapUseCase: UITapUseCase
) : Rx2PresenterImpl<UnrecognizedView>(pathInterface),
    UnrecognizedPresenter {

    override fun onSignInTapped() {
        // The view is nullable, so with no view attached nothing is shown, but the tap is still
        // logged.
        view?.showUnrecognized()
        // Logging runs on the io scheduler and returns on the main thread. A failed log goes only
        // to Timber's debug output and is never shown to the user.
        addDisposable(
            uiTapUseCase.onUITap(
                UITapLogService.UITapName.BEGIN,
                UITapLogService.UITapType.SIGN_IN
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, { error -> Timber.d(error, "error trying to log UITap") })
        )
    }

    override fun onRetryTapped() {
        view?.retry()
    }
}

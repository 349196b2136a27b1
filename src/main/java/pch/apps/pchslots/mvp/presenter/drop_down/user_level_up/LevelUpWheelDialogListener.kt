/*
 * Reacts to the level-up wheel dialog: once it is dismissed, it requests user details again on a
 * background thread.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.user_level_up

import app.ads.callbacks.CallbackDispatcher

import pch.apps.libraries.ui.widgets.dialogs.GenericDialogListener

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class LevelUpWheelDialogListener(val presenter: UserLevelUpDropDownPresenterImpl)
    : GenericDialogListener {
    override fun onDialogDismissed(isCanceled: Boolean) {
        // Passes false here, where the presenter's init passes true. The result and the error go
        // to CallbackDispatcher instances built with 17 and 18.
        val updateUserDetailsObservable = presenter.levelUpUseCase.getUserDetails(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        presenter.subscribe(updateUserDetailsObservable, CallbackDispatcher(17),
                CallbackDispatcher(18))
    }

    /**
     * Nothing happens when the dialog is shown.
     */
    override fun onDialogShowed() {

    }
}

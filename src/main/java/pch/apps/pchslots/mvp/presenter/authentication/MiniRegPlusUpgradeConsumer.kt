/*
 * Turns the results of an account upgrade and of an email lookup into calls on the presenter's
 * view, with one consumer instance for each kind of result. The incoming value is cast to the type
 * its branch expects, so a stream that emits something else fails with ClassCastException inside
 * accept. Every view call goes through the nullable view, so nothing reaches the screen once the
 * view is detached.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.utils.cons.Constants
import timber.log.Timber

/**
 * Shared callback of [MiniRegPlusUpgradePresenterImpl]; [type] selects which result it handles:
 * 0 upgrade result, 1 upgrade error, 2 queried email, otherwise email query error.
 */
class MiniRegPlusUpgradeConsumer(val presenter: MiniRegPlusUpgradePresenterImpl, val type: Int) : Consumer<Any> {

    override fun accept(o: Any) {

        when (type) {
            0 -> {
                val result = o as UpgradeAccountResult
                // Submit is disabled for every upgrade result, before the password and success
                // checks run.
                presenter.view?.setSubmitEnabled(false)
                // An invalid password skips the success check entirely and clears the stored
                // password instead.
                if (result.isPasswordValid) {
                    if (result.isSuccessful) {
                        Timber.d("Upgrade from Mini Reg to Mini Reg plus successful")
                        presenter.logRegistrationEvent(presenter.view?.getEventSource(), "MiniReg_Complete")
                        presenter.view?.setProgressVisible(false)
                        presenter.view?.showTitle(presenter.password)
                    } else {
                        Timber.d("Upgrade from Mini Reg to Mini Reg plus failed due to an error in a user's input(s)")
                        presenter.view?.setProgressVisible(false)
                        val errorList = result.errorList
                        if (errorList != null) {
                            // Errors without a field code, or with a null or empty message, are
                            // dropped; for example, three errors where one has an empty message
                            // give two FormError entries.
                            presenter.view?.showSuggestions(
                                ArrayList(errorList
                                    .filter { !it.errorMessage.isNullOrEmpty() && it.fieldCode != null }
                                    .map { FormError(it.fieldCode!!, it.errorMessage!!) }))
                        }
                    }
                } else {
                    Timber.d("Upgrade from Mini Reg to Mini Reg plus failed due to an invalid password input")
                    presenter.password = null
                    presenter.view?.hideKeyboard()
                }
            }
            1 -> {
                val e = o as Throwable
                Timber.d(e, "There was an unexpected error while upgrading the user account from Mini Reg to Mini Reg Plus status")
                // When no view is attached, the error is only logged, with no tracking or error
                // handling.
                if (presenter.isViewAttached()) {
                    // onErrorComplete turns a failed tracking call into completion, so the
                    // handlerless subscribe never sees the error; the presenter keeps the
                    // disposable so it can be released.
                    presenter.trackUserSessionEventUseCase
                        .track(TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS, null, e)
                        .onErrorComplete { true }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe()
                        .let { presenter.addDisposable(it) }
                    presenter.view?.setSubmitEnabled(false)
                    presenter.handleError(e, false)
                }
            }
            2 -> {
                val s = o as String
                presenter.view?.setEmail(s)
            }
            else -> {
                val e = o as Throwable
                Timber.d("There were problems querying the user's email")
                // A generic error message resource is shown, whatever the throwable was.
                presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}

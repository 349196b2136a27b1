/*
 * Turns one RxJava Consumer callback into one of four behaviours, chosen by the actionType fixed
 * at construction, so separate instances can serve as the success and error handlers of the
 * full-registration upgrade streams. Codes 0 and 2 expect an InitFullRegUpgradeData and an
 * UpgradeAccountResult; code 1 and every other code expect a Throwable. Each branch writes state
 * back into FullRegistrationPresenterImpl (upgradeInitData, password) and drives its view, which
 * may be null, in which case the view calls are skipped.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseTypes
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.view.authentication.FormError
import pch.apps.pchslots.utils.cons.Constants
import timber.log.Timber

class FullRegUpgradeResultConsumer(
    private val presenter: FullRegistrationPresenterImpl,
    private val actionType: Int,
) : Consumer<Any> {
    override fun accept(value: Any) {
        // The cast in each branch throws ClassCastException if the emitted value does not match
        // the type its code expects.
        when (actionType) {
            0 -> {
                val result = value as InitFullRegUpgradeData
                // The data is kept on the presenter as well as shown, so the presenter still holds
                // it after the view renders it.
                presenter.upgradeInitData = result
                presenter.view?.showUpgradeData(result)
            }
            1 -> {
                val t = value as Throwable
                Timber.d(t, "There was an issue while fetching fullUpgrade data")
                presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            2 -> {
                val result = value as UpgradeAccountResult
                with(presenter) {
                    // Outcomes are checked in order: success, then a bad password, then field
                    // validation, so a failed result with an invalid password never reaches its
                    // error list.
                    if (result.isSuccessful) {
                        Timber.d("FullReg upgrade successful")
                        password = null //Clear it up
                        trackRegistrationSource(view?.getEventSource(), "FullReg_Complete")
                        view?.setProgressVisible(false)
                        view?.showTitle(null)
                    } else if (!result.isPasswordValid) {
                        password = null
                        Timber.d("Wrong password error!")
                        view?.hideKeyboard()
                    } else {
                        Timber.d("Validation error!")
                        view?.setProgressVisible(false)
                        val formErrorList = ArrayList<FormError>()
                        // A null errorList leaves formErrorList empty, and showSuggestions below
                        // is still called with that empty list.
                        result.errorList?.forEach { e ->
                            when (e.specialCase) {
                                // Plain errors become form errors only when they carry a
                                // fieldCode; a null or empty message is replaced by a single
                                // space, so the error is still listed.
                                null -> {
                                    if (e.fieldCode != null) {
                                        formErrorList.add(FormError(
                                                fieldCode = e.fieldCode!!,
                                                message = if (e.errorMessage.isNullOrEmpty()) " " else e.errorMessage!!,
                                                addressSuggestions = e.addressSuggestions)
                                        )
                                    }
                                }
                                // Auto-correct entries are built positionally with generic
                                // suggestions and a true flag, and require both fieldCode and
                                // errorMessage to be non-null.
                                SpecialCaseTypes.AUTO_CORRECT_ADDRESS -> formErrorList.add(FormError(
                                    e.fieldCode!!,
                                    e.errorMessage!!,
                                    e.genericSuggestions,
                                    null,
                                    true
                                ))
                                // IP-block and unrecognised special cases show a message instead
                                // of adding a form error, once for each such entry in the list.
                                SpecialCaseTypes.IP_BLOCK_PSTIP -> {
                                    view?.showMessageResource(Constants.ERRORS.IP_BLOCK.value)
                                }
                                else -> {
                                    view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                                }
                            }
                        }
                        view?.showSuggestions(formErrorList)
                    }
                    // Runs after all three outcomes, so submit ends up disabled whatever the
                    // result was.
                    view?.setSubmitEnabled(false)
                }
            }
            else -> {
                val t = value as Throwable
                Timber.d(t, "There was an unexpected error while upgrading the user account to FULLREG")
                // A detached view stops here, after logging, so neither tracking nor error
                // handling runs.
                if (!presenter.isViewAttached()) return
                // onErrorComplete turns any tracking failure into completion, so it never reaches
                // an error handler; the subscription is passed to the presenter's addDisposable.
                presenter.addDisposable(presenter.trackSessionEventUseCase
                        .track(TrackUserSessionEventUseCase.TrackType.UPGRADE_FR, error = t)
                        .onErrorComplete { true }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe())

                presenter.view?.setSubmitEnabled(false)
                // Submit is disabled before the presenter's own handleError runs, with false as
                // its second argument.
                presenter.handleError(t, false)
            }
        }
    }
}

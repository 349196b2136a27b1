/*
 * Runs the sign-up and sign-in form. submitRegistration calls the registration use case, waits for
 * returning-user and session tracking, and passes each result or error to MiniRegPlusResultHandler
 * on the main thread. formMode, submittedEmail and savedMessage carry state between submits. A
 * failed result with ACCOUNT_EXIST_WITH_PASSWORD moves the form to CONFIRM_EMAIL, and the next
 * submit checks the typed email against the one sent before. onRegistrationError tracks a failure
 * and hands it to handleError, which picks an IP-block message, the blocked-user experience or a
 * generic error; onContinue checks the verification tries limit.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import app.rx3.MiniRegPlusResultHandler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.SpecialCaseTypes
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.log.session.SessionLogService.SignInMethod
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusResult
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.MiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.VerificationPstsupTriesUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase.TrackType
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusView
import pch.apps.pchslots.persistence.dao.authenticate.exception.IPBlockedUserException
import pch.apps.pchslots.ui.authentication.MiniRegPlusFormView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable2
import pch.apps.pchslots.utils.ktx.toV2Observable2
import rx.Observable
import timber.log.Timber

/**
 * Subscriptions go through Rx2PresenterImpl's addDisposable or subscribeWithHandlers. Each view
 * call uses ?. and is skipped when no view is present.
 */
class MiniRegPlusPresenterImpl(
    pathInterface: ActionPathHelper,
    private val miniRegUserCase: MiniRegPlusUseCase,
    private val verificationPstsupTriesUseCase: VerificationPstsupTriesUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    private val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : Rx2PresenterImpl<MiniRegPlusView>(pathInterface), MiniRegPlusPresenter {

    /**
     * Picks the branch in submitRegistration. It starts in SIGN_UP, becomes CONFIRM_EMAIL when a
     * failed result has ACCOUNT_EXIST_WITH_PASSWORD, and becomes REENTER_PASSWORD when a confirmed
     * email differs from the one submitted.
     */
    var formMode = MiniRegPlusFormView.MiniRegPlusFormMode.SIGN_UP
    /**
     * Set on every SIGN_UP or REENTER_PASSWORD submit, before the network call. CONFIRM_EMAIL
     * compares against it to choose between the verify dialog and re-entering the password.
     */
    private var submittedEmail: String? = null
    /**
     * Handed as is, possibly null, to showVerifyEmailDialog.
     */
    private var savedMessage: String? = null

    /**
     * The verification id that MiniRegPlusResultHandler keeps from an EMAIL_VERIFICATION result.
     */
    var _refCode: String? = null


    /**
     * isCauseCheck allows one step of unwrapping. An unknown top-level error is retried with its
     * cause, and an unknown or null cause shows UNKNOWN_ERROR. For example, a wrapper around
     * IPBlockedUserException shows the IP-block message. A wrapper around IllegalStateException
     * shows the generic error on the second pass. A null e also ends at the generic error.
     */
    private fun handleError(
        e: Throwable?,
        isCauseCheck: Boolean
    ) {
        when (e) {
            is IPBlockedUserException -> {
                view?.showErrorResource(Constants.ERRORS.IP_BLOCK.value)
            }
            is RxInvalidUser -> {
                val redirectUrl = e.redirectURL
                val errorText = e.errorText
                // The forbidden-user event is logged first, and only then is the URL chosen: the
                // exception's own URL, or a fetched one when it is null. If either step fails, the
                // error is only logged and the view shows nothing.
                addDisposable(
                    logForbiddenUserDialogShown.logEvent()
                        .andThen(
                            (
                                redirectUrl?.let { url ->
                                    Single.just(url)
                                }
                                    ?: getBlockedUserRedirectURLUseCase.getURL()
                            )
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            {
                                view?.showBlockedUserExperience(it, errorText)
                            },
                            {
                                timber.log.Timber.e(
                                    "Error while retrieving the blocked user redirect URL"
                                )
                            }
                        )
                )
            }
            else -> {
                if (!isCauseCheck) {
                    handleError(e?.cause, true)
                } else {
                    timber.log.Timber.d("Error: %s", e?.toString())
                    view?.showMessageResource(Constants.ERRORS.UNKNOWN_ERROR.value)
                }
            }
        }
    }

    /**
     * With no view attached, nothing happens, not even tracking. Otherwise the failure is tracked
     * as SIGN_UP, submit is disabled, and the error is mapped to a message.
     */
    fun onRegistrationError(e: Throwable?) {
        Timber.d(e, "There was an unexpected error while registering the MiniRegPlus account")
        if (isViewAttached()) {
            addDisposable(
                trackUserSessionEventUseCase.track(
                    TrackType.SIGN_UP, error = e
                )
                    .onErrorComplete {
                        Timber.d(it, "Error While sending sign in/Sign up event")
                        return@onErrorComplete true
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()
            )

            view?.setSubmitEnabled(false)
            handleError(e, false)
        }
    }

    /**
     * Registers or signs in with the entered values, or checks the confirmation email,
     * depending on the current form mode.
     */
    override fun submitRegistration(
        skipDelay: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmEmail: String
    ) {
        // SIGN_UP and REENTER_PASSWORD both run the full registration. CONFIRM_EMAIL only compares
        // strings locally.
        when (formMode) {
            MiniRegPlusFormView.MiniRegPlusFormMode.SIGN_UP,
            MiniRegPlusFormView.MiniRegPlusFormMode.REENTER_PASSWORD -> {
                submittedEmail = email
                // Each result waits until returning-user tracking completes and is then turned
                // into a Single that records the session event. If that tracking fails, the result
                // is dropped and the error reaches the error callback instead.
                val onRegistrationSuccess = miniRegUserCase.register(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    password = password,
                )
                    .flatMap { result: MiniRegPlusResult ->
                        trackReturningUserUseCase.track()
                            .toV1Completable2()
                            .andThen(Observable.just(result))
                    }
                    .flatMapSingle { result: MiniRegPlusResult ->
                        when {
                            result.isSuccessful -> {
                                // A new account logs MiniRegPlus_Complete and tracks SIGN_UP. An
                                // existing one logs SignIn_Success and tracks SIGN_IN with method
                                // MODAL.
                                val eventSource = view?.getEventSource()
                                val registrationEvent = if (result.isNewAccount)
                                    "MiniRegPlus_Complete" else "SignIn_Success"

                                val trackSessionEventCompletable = if (result.isNewAccount)
                                    trackUserSessionEventUseCase.track(TrackType.SIGN_UP)
                                else trackUserSessionEventUseCase.track(
                                    TrackType.SIGN_IN,
                                    method = SignInMethod.MODAL
                                )

                                // Logged as soon as a successful result arrives, before session
                                // tracking finishes. The timer emits once, so toSingle yields
                                // exactly the result about one second later.
                                onRegistrationEvent(eventSource, registrationEvent)
                                /* Unless skipped, the result is emitted after a short delay */
                                trackSessionEventCompletable
                                    .toV1Completable2()
                                    .andThen(
                                        if (!skipDelay)
                                            Observable.timer(1_000, TimeUnit.MILLISECONDS)
                                                .flatMapSingle { rx.Single.just(result) }
                                                .toSingle()
                                        else rx.Single.just(result)
                                    )
                            }
                            else -> {
                                // The first specialCase wins and ends the loop. Otherwise
                                // fieldCode names are joined with commas, and entries with neither
                                // are skipped. For example, [EMAIL field, PASSWORD field] gives
                                // "EMAIL,PASSWORD". [EMAIL field, special case X] gives "X",
                                // because errorMessage takes precedence over whatever was
                                // concatenated. Null errors give an empty message.
                                var errorMessage: Enum<*>? = null
                                val concatenated = StringBuilder()
                                result.errors?.let {
                                    // If we have a special case, we want to return it.
                                    // Otherwise, we will concatenate the field codes
                                    for (errorObj in it) {
                                        // If there is a special case error then we want to return that
                                        // error message and ignore any possible field codes
                                        if (errorObj.specialCase != null) {
                                            errorMessage = errorObj.specialCase
                                            break
                                        }
                                        // If there is a field code error then let's add it to the
                                        // error message. If there is more than one then we will have a
                                        // comma separated list of errors.
                                        else if (errorObj.fieldCode != null) {
                                            if (concatenated.isNotEmpty()) {
                                                concatenated.append(",")
                                            }
                                            concatenated.append(errorObj.fieldCode?.name)
                                        }
                                    }
                                }

                                // After tracking, the failed result still flows on as a normal
                                // item, so the success callback below also receives unsuccessful
                                // results.
                                trackUserSessionEventUseCase.track(
                                    TrackType.SIGN_UP,
                                    error = Throwable(errorMessage?.name ?: concatenated.toString())
                                )
                                    .toV1Completable2()
                                    .andThen(rx.Single.just(result))
                            }
                        }
                    }
                // Work runs on the io scheduler; results and errors are delivered on the main
                // thread.
                val observable = onRegistrationSuccess
                    .toV2Observable2()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // Re-enabled right after the chain is built, before any result arrives.
                view?.setSubmitEnabled(true)
                subscribeWithHandlers(
                    observable,
                    { result ->
                        if (!result.isSuccessful) {
                            // Only the first entry that has a specialCase counts. formMode changes
                            // here before the handler sees the result, so the handler already
                            // observes CONFIRM_EMAIL.
                            val specialCase = result.errors
                                ?.firstOrNull { it.specialCase != null }
                                ?.specialCase
                            if (specialCase == SpecialCaseTypes.ACCOUNT_EXIST_WITH_PASSWORD) {
                                formMode = MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL
                            }
                        }
                        // The same presenter is passed with a different code for each callback: 0
                        // for results and 1 for errors here, and 2 and 3 in onContinue.
                        MiniRegPlusResultHandler(this, 0).accept(result)
                    },
                    { e -> MiniRegPlusResultHandler(this, 1).accept(e) }
                )
            }
            MiniRegPlusFormView.MiniRegPlusFormMode.CONFIRM_EMAIL -> {
                // Mismatched email and confirmation do nothing. A match equal to submittedEmail
                // shows the verify dialog. A match with a different address switches both the view
                // and formMode to REENTER_PASSWORD, so the next submit registers again with the
                // new email.
                if (email == confirmEmail) {
                    if (email == submittedEmail) {
                        view?.showVerifyEmailDialog(savedMessage)
                    } else {
                        view?.setMode(MiniRegPlusFormView.MiniRegPlusFormMode.REENTER_PASSWORD)
                        formMode = MiniRegPlusFormView.MiniRegPlusFormMode.REENTER_PASSWORD
                    }
                }
            }
        }
    }

    override fun onContinue() {
        subscribeWithHandlers(
            verificationPstsupTriesUseCase.hasReachedNumberOfTries()
                .toV2Observable2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            // Reaching the limit shows the view's success dialog and closes authentication; below
            // the limit nothing changes.
            { hasReachedNumberOfTries -> MiniRegPlusResultHandler(this, 2).accept(hasReachedNumberOfTries) },
            { error ->
                timber.log.Timber.e(
                    error,
                    "Error loading the Phone verification States from DB"
                )
                // The error is logged first, then passed on with code 3.
                MiniRegPlusResultHandler(this, 3).accept(error)
            }
        )
    }

    override fun onRegistrationEvent(
        eventSource: RegistrationEventsUseCase.EventSource?,
        registrationEvent: String
    ) {
        // Only the event name, the use case and this presenter are forwarded; eventSource does not
        // reach logRegistrationEvent2.
        OnRegistrationEventDefaultImpls.logRegistrationEvent2(registrationEvent, registrationEventsUseCase, this)
    }

}

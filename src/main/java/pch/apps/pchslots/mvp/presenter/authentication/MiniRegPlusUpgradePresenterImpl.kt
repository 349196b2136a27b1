/*
 * Runs the upgrade of an existing account by collecting two identifiers and a password, then
 * submitting them once all three are present. The three nullable fields are shared state:
 * showFieldErrors stores the identifiers and setRegistrationEmail stores the password, and either
 * call can trigger submitUpgrade, so they may arrive in either order. submitUpgrade calls the
 * upgrade use case, records a returning-user event, then records a session event that carries any
 * field error codes, all on the io scheduler with results delivered on the main thread.
 * handleError sends invalid-user failures to a blocked-user screen and shows a general error for
 * all other failures.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToMiniRegPlusUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.UpgradeAccountResult
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusUpgradeView
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import pch.apps.pchslots.utils.ktx.toV2Observable2
import pch.apps.pchslots.utils.ktx.toV2Single2
import timber.log.Timber

class MiniRegPlusUpgradePresenterImpl(
    actionPathHelper: ActionPathHelper,
    private val sessionService: SessionService,
    private val upgradeToMiniRegPlusUseCase: UpgradeToMiniRegPlusUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val getBlockedUserRedirectURLUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenUserDialogShown: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : Rx2PresenterImpl<MiniRegPlusUpgradeView>(actionPathHelper), MiniRegPlusUpgradePresenter {

    /**
     * These three fields persist between calls, so a value given earlier is reused on a later
     * attempt; null or empty means not yet provided.
     */
    var userIdentifier: String? = null
    var secondaryIdentifier: String? = null
    var password: String? = null

    /**
     * An error that is not RxInvalidUser is checked again once, through its cause, so an
     * RxInvalidUser wrapped one level deep still reaches the blocked-user path. If the second
     * check also fails to match, or the cause is null, the general error is shown.
     */
    fun handleError(it: Throwable?, isSecondTry: Boolean = false) {
        if (it is RxInvalidUser) {
            val redirectURL: String? = it.redirectURL
            val errorText: String? = it.errorText
            // The forbidden-dialog event must complete before any URL is emitted. The URL carried
            // by the error is used when present; otherwise one is fetched from the use case.
            val singleFetchUrl = logForbiddenUserDialogShown
                .logEvent()
                .andThen(
                    redirectURL?.let { url -> Single.just(url) }
                        ?: getBlockedUserRedirectURLUseCase.getURL()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            // If fetching the URL fails, only a warning is logged and the view is not updated.
            addDisposable(
                singleFetchUrl.subscribe({ url ->
                    view?.showBlockedUserExperience(url, errorText)
                }, {
                    Timber.w("Error while retrieving the blocked user redirect URL")
                })
            )
        } else {
            if (!isSecondTry) handleError(it?.cause, true)
            else {
                Timber.d("Error: %s", it?.toString() ?: it)
                view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }

    /**
     * Stores the argument as the password, not as an email. Submission then proceeds only if both
     * identifiers were already stored.
     */
    override fun setRegistrationEmail(password: String) {
        this.password = password
        submitUpgrade()
    }

    /**
     * Only the event name reaches the shared helper; the source argument is not passed on.
     */
    override fun logRegistrationEvent(source: RegistrationEventsUseCase.EventSource?, registrationEvent: String) =
        OnRegistrationEventDefaultImpls.logRegistrationEvent2(
            registrationEvent = registrationEvent,
            registrationEventsUseCase = registrationEventsUseCase,
            presenter = this
        )

    override fun showFieldErrors(userIdentifier: String?, secondaryIdentifier: String?) {
        // Returns before storing anything unless both identifiers are non-empty, so they are
        // always updated together.
        if (userIdentifier.isNullOrEmpty() || secondaryIdentifier.isNullOrEmpty()) return
        this.userIdentifier = userIdentifier
        this.secondaryIdentifier = secondaryIdentifier

        // With no stored password, the view shows progress while the password is awaited. With
        // one, the password from the earlier attempt is submitted right away.
        if (password.isNullOrEmpty()) {
            Timber.d("Password input required")
            view?.setProgressVisible(isVisible = true)
        } else {
            Timber.d("Password available, re-using it from previous attempt")
            submitUpgrade()
        }
    }

    /**
     * Each field is copied to a local so the non-null check applies to a stable value. Any missing
     * or empty value ends the call without feedback to the view.
     */
    private fun submitUpgrade() {
        val userIdentifier = userIdentifier
        if (userIdentifier.isNullOrEmpty()) return
        val secondaryIdentifier = secondaryIdentifier
        if (secondaryIdentifier.isNullOrEmpty()) return
        val password = password
        if (password.isNullOrEmpty()) return

        // The form's two identifiers are the first and the last name.
        val observableSubmit = upgradeToMiniRegPlusUseCase.upgrade(
            firstName = userIdentifier,
            lastName = secondaryIdentifier,
            password = password
        )
            .toV2Observable2()
            .flatMap { result ->
                trackReturningUserUseCase.track()
                    .andThen(Observable.just(result))
            }
            .flatMap { result ->
                when {
                    // Both branches record the same UPGRADE_MRPLUS session event and pass the
                    // original result downstream; only the error argument differs.
                    result.isSuccessful ->
                        trackUserSessionEventUseCase.track(TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS)
                            .andThen(Observable.just(result))
                    else -> {
                        // Builds a comma-separated list of the names of errors that have a field
                        // code. For example, codes A and B give "A,B". A null list, or errors
                        // without codes, leave the message empty.
                        val errorString = StringBuilder("")
                        result.errorList?.forEach { error ->
                            if (error.fieldCode != null) {
                                // A comma is added only before the second and later names, so the
                                // list has no leading or trailing comma.
                                if (errorString.isNotEmpty()) {
                                    errorString.append(",")
                                }
                                errorString.append(error.fieldCode?.name)
                            }
                        }
                        trackUserSessionEventUseCase.track(
                            TrackUserSessionEventUseCase.TrackType.UPGRADE_MRPLUS,
                            error = Throwable(errorString.toString())
                        ).andThen(Observable.just(result))
                    }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        view?.setSubmitEnabled(true)
        subscribeWithHandlers(observableSubmit, MiniRegPlusUpgradeConsumer(this, 0), MiniRegPlusUpgradeConsumer(this, 1))
    }

    private fun onSubmitSuccess(result: UpgradeAccountResult) {
        view?.setSubmitEnabled(false)
    }

    override fun init() {
        // Prefills the email field from the plain credentials; a failure shows the general error.
        subscribeSingle(
            sessionService.getCredentials(SessionService.CredentialsType.PLAIN)
                .map { t -> t.email }
                .toV2Single2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
            MiniRegPlusUpgradeConsumer(this, 2), MiniRegPlusUpgradeConsumer(this, 3)
        )
    }
}

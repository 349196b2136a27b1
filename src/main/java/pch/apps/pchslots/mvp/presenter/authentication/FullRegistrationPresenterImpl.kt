/*
 * Drives a user's upgrade to full registration, using three fields shared across calls: password,
 * formData and upgradeInitData. init stores the password and loads the upgrade's init data.
 * submitRegistration stores the form and, once a password exists, calls validateFormField.
 * validateFormField fills the form's names from upgradeInitData, runs the upgrade, tracks a
 * returning user and a session event, and passes results to FullRegUpgradeResultConsumer
 * instances. handleError shows the blocked-user flow for RxInvalidUser and otherwise checks the
 * error's cause once before showing a general message.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.model.FullRegFormData
import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.LogForbiddenUserDialogShown
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.InitFullRegUpgradeUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.UpgradeToFullRegUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase.TrackType
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.base.Rx2PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.FullRegistrationView
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV2Observable2
import timber.log.Timber

/**
 * Implementation Presenter for FullRegistration
 */
class FullRegistrationPresenterImpl(
    actionHelper: ActionPathHelper,
    private val upgradeUseCase: UpgradeToFullRegUseCase,
    private val initUpgradeUseCase: InitFullRegUpgradeUseCase,
    private val registrationEventsUseCase: RegistrationEventsUseCase,
    val trackSessionEventUseCase: TrackUserSessionEventUseCase,
    private val blockedUserRedirectUseCase: GetBlockedUserRedirectURLUseCase,
    private val logForbiddenDialogShownUseCase: LogForbiddenUserDialogShown,
    private val trackReturningUserUseCase: TrackReturningUserUseCase) :
        Rx2PresenterImpl<FullRegistrationView>(actionHelper),
        FullRegistrationPresenter {

    /**
     * Public and mutable; validateFormField copies its first and last name into the stored form,
     * so both names become null while it is null.
     */
    var upgradeInitData: InitFullRegUpgradeData? = null

    /**
     * Assigned only by submitRegistration; until then validateFormField skips filling names and
     * passes null to the upgrade.
     */
    private var formData: FullRegFormData? = null
    /**
     * Set by init or, if still null, by the first validateFormField call; once set, later arguments
     * to validateFormField are ignored.
     */
    var password: String? = null


    /**
     * Handles errors coming from the initialization or submission of the full registration.
     * A forbidden user error shows the blocked user experience, using the redirect URL of the error
     * or, if it has none, the one retrieved from the use case. Errors while doing so are only logged.
     * Any other error is checked once more through its cause before a general error is shown.
     */
    fun handleError(error: Throwable?, isRetry: Boolean) {
        if (error is RxInvalidUser) {
            val redirectUrl = error.redirectURL
            val errorKey = error.errorText
            // The forbidden-dialog log must complete before a URL is looked up, so a logging
            // failure skips the lookup and reaches the Timber error branch instead.
            val completeObs = logForbiddenDialogShownUseCase.logEvent().andThen(
                if(redirectUrl == null)
                    blockedUserRedirectUseCase.getURL()
                else
                    Single.just(redirectUrl)
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            addDisposable(completeObs.subscribe ({
                // Receives the redirect URL together with the error's text key.
                view?.showFieldError(it, errorKey)
            },{
                Timber.e("Error while retrieving the blocked user redirect URL")
            }))

        } else {
            if (!isRetry) {
                // The retry flag is true here, so this unwraps at most one level. A wrapper around
                // RxInvalidUser still reaches the blocked flow, while a null or other cause shows
                // the general error.
                handleError(error?.cause,true)
            } else {
                Timber.d("Error: %s", error?.toString())
                view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)

            }
        }
    }

    override fun trackRegistrationSource(source: RegistrationEventsUseCase.EventSource?, registrationEvent: String) {
        OnRegistrationEventDefaultImpls.logRegistrationEvent2(registrationEvent, registrationEventsUseCase, this)
    }

    override fun init(password: String?) {
        this.password = password
        // The init data is loaded on the io scheduler and delivered on the main thread.
        val inner = initUpgradeUseCase.getInitData().toV2Observable2().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

        subscribeWithHandlers(inner, FullRegUpgradeResultConsumer(this, 0), FullRegUpgradeResultConsumer(this, 1))
    }

    override fun validateFormField(password: String) {

        view?.setSubmitEnabled(true)
        // The first non-null value wins; later passwords are ignored.
        if (this.password == null) {
            this.password = password
        }

        // apply runs only when a form was stored; otherwise formData stays null.
        formData = formData?.apply {
            firstName = upgradeInitData?.firstName
            lastName = upgradeInitData?.lastName
        }

        // The non-null assertion holds because password was just assigned if it was null.
        val upgradeObs = this.upgradeUseCase.upgrade(formData, this.password!!).toV2Observable2()

        val sessionObs = upgradeObs.flatMap {
            // The returning-user tracking must complete before the result moves on; if it fails,
            // the whole stream errors.
            trackReturningUserUseCase.track().andThen(Observable.just(it))
        }.flatMapSingle {result ->
            if(result.isSuccessful){
                // On success, a session-tracking failure is logged and turned into completion, so
                // the result is still emitted.
                trackSessionEventUseCase.track(TrackType.UPGRADE_FR).onErrorComplete { FullRegUpgradeErrorHandler(it) }.andThen(Single.just(result))
            } else {
                // Joins field code names with commas; errors carrying codes F1 and F2 give
                // "F1,F2".
                val fieldCodeBuilder = StringBuilder("")
                result.errorList?.forEach {
                    if (it.specialCase != null){
                        // The first error with a special case ends the loop, and only its name is
                        // tracked. The failure paths have no onErrorComplete, so a tracking error
                        // here reaches the error consumer.
                        return@flatMapSingle trackSessionEventUseCase.track(TrackType.UPGRADE_FR, error = Throwable(it.specialCase!!.name)).andThen(Single.just(result))

                    }
                    else if (it.fieldCode != null){
                        if (fieldCodeBuilder.isNotEmpty()){
                            fieldCodeBuilder.append(",")
                        }
                        fieldCodeBuilder.append(it.fieldCode!!.name)
                    }
                }
                val errorText = fieldCodeBuilder.toString()
                trackSessionEventUseCase.track(TrackType.UPGRADE_FR, error = Throwable(errorText)).andThen(Single.just(result))
            }

        }


        // The upgrade and its tracking run on io, and the consumers are called on the main thread.
        subscribeWithHandlers(sessionObs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                FullRegUpgradeResultConsumer(this, 2), FullRegUpgradeResultConsumer(this, 3))

    }

    override fun submitRegistration(formData: FullRegFormData) {

        this.formData = formData
        // Without a stored password, this only shows progress; validateFormField later supplies the
        // password and submits the stored form.
        if (this.password != null) {
            // The stored password triggers an immediate submit; the form is already stored for
            // validateFormField to read.
            validateFormField(this.password!!)
        } else {
            view?.setProgressVisible(true)
            //ask the user for password
        }

    }

    /**
     * Used with onErrorComplete; it logs the error and returns true for every error, so any
     * tracking error becomes completion.
     */
    private object FullRegUpgradeErrorHandler : Function1<Throwable, Boolean> {
        override fun invoke(error: Throwable) :Boolean {
            Timber.d(error,"Error While sending FR upgrade event")
            return true
        }
    }
}

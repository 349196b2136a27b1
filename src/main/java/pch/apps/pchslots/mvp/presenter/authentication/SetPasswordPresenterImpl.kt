/*
 * Submits a new password from the set-password dialog, either as an add-password upgrade or as a
 * forgot-password reset, then signs the user in and reports the outcome to the view.
 * submitPassword builds one Rx chain with these steps: submit the password, record a
 * returning-user event, log out and clear cloud variables when the stored gmt differs from the
 * deep link, authenticate with the emitted ticket, and fetch user details. Its Boolean result goes
 * to processAddPassword, which pairs an email with the decrypted deep-link ticket before calling
 * the view. Failures from submitting, the email lookup and the cancel path all go through
 * showPasswordError. Chains work on the io scheduler and deliver on the Android main thread.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import androidx.core.util.Pair
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.authenticate.SessionService
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxDoubleUseErrorOnAddPassword
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxErrorOnAddPassword
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxTooShortErrorOnAddPassword
import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.SetPasswordFetchUserDetailsUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackSessionPopUpUseCase
import pch.apps.pchslots.mvp.model.use_cases.session.TrackUserSessionEventUseCase
import pch.apps.pchslots.mvp.model.use_cases.user_status.TrackReturningUserUseCase
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenterHelper
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.authentication.SetPasswordView
import pch.apps.pchslots.persistence.dao.cloud_variables.CloudVariablesDao
import pch.apps.pchslots.ui.authentication.SetPasswordDialog
import pch.apps.pchslots.utils.EncryptionUtils
import pch.apps.pchslots.utils.cons.Constants
import pch.apps.pchslots.utils.ktx.toV1Completable
import retrofit2.HttpException
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

/**
 * Apart from the view held by RX1PresenterImpl, its only fields are injected services, so each
 * public call builds a fresh chain and calls share no state.
 */
class SetPasswordPresenterImpl(
    private val mSessionService: SessionService,
    pathInterface: ActionPathHelper,
    private val mSetPasswordFetchUserDetailsUseCase: SetPasswordFetchUserDetailsUseCase,
    private val mTrackSessionPopUpUseCase: TrackSessionPopUpUseCase,
    private val trackUserSessionEventUseCase: TrackUserSessionEventUseCase,
    private val cloudVariablesDao: CloudVariablesDao,
    private val trackReturningUserUseCase: TrackReturningUserUseCase
) : RX1PresenterImpl<SetPasswordView>(pathInterface), SetPasswordPresenter {

    /**
     * The outer ticket is the decrypted deep link and is only handed to processAddPassword. Inside
     * the chain, the lambda parameters named ticket shadow it and carry the value emitted by the
     * password call, which authenticateUserWithAuthTicket receives.
     */
    override fun submitPassword(
        type: SetPasswordDialog.Types,
        password: String,
        password2: String,
        email: String?,
        deepLinkGmt: String?
    ) {
        // A null deep link gives a null ticket, so an add-password flow without a link later
        // passes a null ticket to the view.
        val ticket = if (deepLinkGmt == null) null else EncryptionUtils.decrypt(deepLinkGmt)
        val submitPasswordObservable = when (type) {
            SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER ->
                mSessionService.addPasswordNoEmail(password, password2)
            // FORGOT_PASSWORD needs both deepLinkGmt and email to be non-null. The !! throws
            // NullPointerException here, before anything is subscribed, so showPasswordError never
            // sees that failure.
            SetPasswordDialog.Types.FORGOT_PASSWORD -> {
                mSessionService.setPasswordNoEmail(
                    deepLinkGmt!!,
                    email!!,
                    password,
                    password2
                )
            }
        }

        // The logout check runs before authenticateUserWithAuthTicket, so no logout follows the
        // new sign-in within this chain. For example, deep link gmt A and stored gmt B gives a
        // logout, while an empty stored gmt or a null deep link gives none.
        val observable = submitPasswordObservable
            .toObservable()
            .flatMap { ticket ->
                trackReturningUserUseCase.track().toV1Completable().andThen(Observable.just(ticket))
            }
            .flatMap { ticket ->
                mSessionService
                    .getCredentials(SessionService.CredentialsType.PLAIN)
                    // Log out first when the stored credentials carry another gmt than the deep link
                    .map { credentials ->
                        deepLinkGmt != null &&
                            credentials.gmt.isNotEmpty() &&
                            credentials.gmt != deepLinkGmt
                    }
                    .toObservable()
                    .flatMapSingle { shouldLogOut ->
                        if (shouldLogOut) {
                            // Emits true only after logOut and clearVariables both complete. An
                            // error from either ends the chain in showPasswordError.
                            mSessionService
                                .logOut()
                                .andThen(cloudVariablesDao.clearVariables().toV1Completable())
                                .toSingle { shouldLogOut }
                        } else {
                            // The flag is not used later: the next flatMap ignores it and only
                            // waits for this step to finish.
                            Single.just(shouldLogOut)
                        }
                    }.flatMap { x ->
                        mSessionService
                            .authenticateUserWithAuthTicket(ticket)
                            .toObservable()
                            .flatMap { authTicket ->
                                if (authTicket.isNotEmpty()) {
                                    // A non-empty auth ticket counts as success. The add-password
                                    // flow first records UPGRADE_ADDPASSWORD, then both types
                                    // fetch user details and map each emission to true.
                                    if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
                                        trackUserSessionEventUseCase
                                            .track(TrackUserSessionEventUseCase
                                                .TrackType
                                                .UPGRADE_ADDPASSWORD).toV1Completable().andThen(
                                                mSetPasswordFetchUserDetailsUseCase
                                                    .userDetails
                                                    .map {true}
                                            )
                                    } else {
                                        mSetPasswordFetchUserDetailsUseCase
                                            .userDetails
                                            .map { true }
                                    }
                                } else {
                                    // An empty auth ticket is a failure without an exception, so
                                    // the chain emits false. The add-password flow also records
                                    // the event with an error attached before that.
                                    if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
                                        trackUserSessionEventUseCase
                                            .track(
                                                TrackUserSessionEventUseCase.TrackType
                                                    .UPGRADE_ADDPASSWORD,
                                                error = Throwable(
                                                    "After Silver Upgrade SignIn Failed"
                                                )
                                            ).toV1Completable().andThen(Observable.just(false))
                                    } else {
                                        Observable.just(false)
                                    }
                                }
                            }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The result handler receives the outer decrypted deep-link ticket, not the value emitted
        // by the chain.
        subscribe(observable, { result -> processAddPassword(ticket, result) }, ::showPasswordError)
    }

    /**
     * Runs for both outcomes. The email lookup still happens when result is false, so a lookup
     * error reaches showPasswordError instead of the false branch.
     */
    fun processAddPassword(ticket: String?, result: Boolean) {
        val ticketSingle = Single.just(ticket).subscribeOn(Schedulers.io())
        // Zip waits for both sources. The email comes from the temp email when it is non-empty,
        // otherwise from the TWO_FISH credentials. ticketSingle may emit null, which the String?
        // parameter accepts.
        val emailAndTicket = Single.zip(
            mSessionService.getTempEmail().flatMap { tempEmail ->
                if (tempEmail.isNotEmpty()) {
                    Single.just(tempEmail)
                } else {
                    mSessionService.getCredentials(SessionService.CredentialsType.TWO_FISH)
                        .map { credentials -> credentials.email }
                }
            }.subscribeOn(Schedulers.io()),
            ticketSingle
        ) { email: String, savedTicket: String? ->
            Pair(email, savedTicket)
        }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        subscribe(
            emailAndTicket,
            {
                // Only a true result hands the email and ticket to the view. Any other result
                // shows the add-password error without them.
                if (result) view?.showPasswordCheck(it.first, it.second, true)
                else view?.showPasswordCheck(null, null, false)
            },
            ::showPasswordError
        )
    }

    /**
     * Maps each error to a single view call, and the first matching branch wins. A too-short
     * password is shown through showPasswordMismatch. HttpException gives the network error, and
     * any unmatched type gives the general error.
     */
    internal fun showPasswordError(throwable: Throwable) {
        Timber.d(throwable, "Error while setting the password ")
        when (throwable) {
            is RxDoubleUseErrorOnAddPassword -> view?.afterDoubleLinkUse()
            is RxTooShortErrorOnAddPassword -> view?.showPasswordMismatch()
            is RxInvalidForgotPasswordRequest -> view?.showMessageResource(Constants.ERRORS.RECOVER_PASSWORD_ERROR.value)
            is RxErrorOnAddPassword -> view?.showMessageResource(Constants.ERRORS.ADD_PASSWORD_ERROR.value)
            is HttpException -> view?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
            else -> view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }

    /**
     * Only the add-password type records the pop-up event; FORGOT_PASSWORD does nothing here.
     */
    override fun onDialogTypeSelected(type: SetPasswordDialog.Types) {
        if (type == SetPasswordDialog.Types.ADD_PASSWORD_FROM_SILVER) {
            addSubscription(mTrackSessionPopUpUseCase.track(
                SetPasswordPresenterImpl::class.java.name,
                getContentPathName(),
                RegistrationEventsUseCase.EventSource.SET_PASSWORD
            ).toV1Completable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete { throwable ->
                    Timber.d(throwable, "error trying to log Upgrade Silver Launch")
                    // Returning true turns any tracking failure into normal completion, so the
                    // bare subscribe() gets no error and the view is not told.
                    true
                }
                .subscribe())
        }
    }

    /**
     * Cancelling starts a forgot-password request for the email in the plain stored credentials.
     * When that completes, the view gets onPasswordReset, and errors go to showPasswordError.
     */
    override fun onCancelled() {
        val forgotPassword = mSessionService.getCredentials(SessionService.CredentialsType.PLAIN)
            .map { it.email }
            .flatMapCompletable { emailPlain ->
                ForgotPasswordPresenterHelper.forgotPasswordCompletable(mSessionService, emailPlain)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        subscribeWithRetry(forgotPassword, { view?.onPasswordReset() }, ::showPasswordError)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

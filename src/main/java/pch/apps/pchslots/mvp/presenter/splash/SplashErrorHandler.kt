/*
 * Turns errors from the splash presenter's Rx chains into view updates, acting both as an error
 * Consumer and as a completion Action. The errorType fixed at construction picks the branch. For
 * init-process errors, the throwable and its direct cause are matched against known exception
 * types to set an error code and flags. Those flags then choose between signing out, fetching a
 * blocked-user redirect URL, showing a message or setting progress. On completion it re-runs the
 * presenter's openDeepLink with no user agent or URI.
 */
package pch.apps.pchslots.mvp.presenter.splash

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import pch.apps.pchslots.R
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxAppUnderMaintenanceError
import pch.apps.pchslots.mvp.model.services.app_data.exception.RxErrorWhileProcessingAppData
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxCaseSensitiveCredentialsError
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidAccessToken
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidUser
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxMiniRegUserDetectedException
import pch.apps.pchslots.persistence.dao.authenticate.exception.IPBlockedUserException
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import retrofit2.HttpException
import timber.log.Timber

/***
 * Class that handles the errors for the OldSplashPresenterImpl
 * */
class SplashErrorHandler (
    private val presenter: OldSplashPresenterImpl,
    private val errorType: Int
) : Consumer<Throwable>, Action {

    /**
     * Hides progress, then handles the error by id (OldSplashPresenterImpl.ErrorType): the
     * [throwable] of the init process (1) is inspected for a custom decision; ids 2 and 3 have
     * their own fixed messages, and any other id gets the fatal one.
     * */
    override fun accept(throwable: Throwable) {
        // Runs before any branch, so the splash is finished even where the branch below shows
        // nothing else.
        presenter.view?.finishSplash()
        // Only 1 and 2 have their own branch; any other value, 3 included, reaches the fatal-error
        // message.
        when (errorType){
            // Error 1 = APP_BASIC_SESSION_ERROR
            1 -> throwable.handleError()
            // Error 2 = BLOCKED_USER_URL_ERROR
            2 -> presenter.view?.showMessageResource(R.string.err_msg_server)
            // Error 3 = FATAL_ERROR
            else -> throwable.handleClosingSessionError()
        }
    }

    /**
     * Completion path: re-enters the init process with both the user agent and deep link null,
     * leaving any third argument at its default.
     */
    override fun run() {
        presenter.openDeepLink(null, null)
    }

    /***
     * It handles the errors of the init process.
     * */
    private fun Throwable.handleError(){

        Timber.d(this,"There was an error on the init process")
        // Maintenance only hides the logo and skips all code and flag handling below.
        when (this){
            is RxAppUnderMaintenanceError -> presenter.view?.hideLogo()
            else -> {
                // These defaults stand when no case matches or a case sets nothing, e.g.
                // RxInvalidAccessToken ends with UNKNOWN_ERROR passed to setProgress.
                var errorCode = ERRORS.UNKNOWN_ERROR.value
                var needToGetBlockedUserRedirectURL = false
                var showErrorAsMessage = false
                var shouldSignOut = false
                var errorText: String? = ""
                var redirectURL: String? = ""

                // First match wins, and only the throwable and its direct cause are checked, so an
                // error nested deeper keeps the defaults.
                when {
                    this is HttpException || this is UnknownHostException || cause is HttpException || cause is UnknownHostException -> errorCode = ERRORS.NETWORK_ERROR.value
                    // Matched only so later cases cannot match; all defaults stay.
                    this is RxInvalidAccessToken || cause is RxInvalidAccessToken -> {}
                    this is RxErrorWhileProcessingAppData || cause is RxErrorWhileProcessingAppData -> {}
                    this is RxMiniRegUserDetectedException || cause is RxMiniRegUserDetectedException -> errorCode = ERRORS.MINI_REG_EXCEPTION.value
                    // Signs out, then still falls through to setProgress with the default
                    // UNKNOWN_ERROR code.
                    this is RxCaseSensitiveCredentialsError || cause is RxCaseSensitiveCredentialsError -> {
                        shouldSignOut = true
                    }
                    // IP blocks show IP_BLOCK through showMessageResource instead of setProgress.
                    this is IPBlockedUserException || cause is IPBlockedUserException -> {
                        errorCode = ERRORS.IP_BLOCK.value
                        showErrorAsMessage = true
                    }
                    // An invalid user signs out and takes the redirect path, carrying its own URL
                    // and text, either of which may be null.
                    this is RxInvalidUser -> {
                        needToGetBlockedUserRedirectURL = true
                        shouldSignOut = true
                        showErrorAsMessage = true
                        redirectURL = this.redirectURL
                        errorText = this.errorText
                    }
                    // Explicit casts are needed because Kotlin does not smart-cast the cause
                    // property.
                    cause is RxInvalidUser -> {// This case is when the error is wrapped in another throwable
                        needToGetBlockedUserRedirectURL = true
                        shouldSignOut = true
                        showErrorAsMessage = true
                        redirectURL = (cause as RxInvalidUser).redirectURL
                        errorText = (cause as RxInvalidUser).errorText
                    }
                }

                // Sign-out runs before any redirect or message, for both the case-sensitive
                // credentials and invalid-user cases.
                if (shouldSignOut){
                    presenter.signOut()
                }

                // Checked before showErrorAsMessage, which invalid users also set, so they never
                // reach showMessageResource here. A null redirectURL falls back to the use case,
                // so it is only queried when the error carried no URL.
                if (needToGetBlockedUserRedirectURL){

                    // The event log must complete before the URL is taken; if logging fails, the
                    // URL is skipped and BlockedUrlErrorLogger runs.
                    val disposable = presenter.logForbiddenUserDialogShown.logEvent().andThen(redirectURL?.let { Single.just(it) } ?: presenter.getBlockedUserRedirectURLUseCase.getURL())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    BlockedUrlViewUpdater(presenter,errorText),
                                    BlockedUrlErrorLogger
                            )
                    // The subscription is handed to the presenter rather than kept by this
                    // handler.
                    presenter.addDisposable(disposable)
                }else if (showErrorAsMessage){
                    // Only IP_BLOCK reaches this call, since the invalid-user cases take the
                    // redirect branch.
                    presenter.view?.showMessageResource(errorCode)
                }else {
                    // Every remaining case ends here, e.g. a network failure passes NETWORK_ERROR
                    // and an unmatched error passes UNKNOWN_ERROR.
                    presenter.view?.setProgress(errorCode)
                }
            }
        }
    }

    /**
     * It shows the fatal error as a message.
     * */
    private fun Throwable.handleClosingSessionError(){
        // Shows the same message whatever the throwable was.
        presenter.view?.showMessageResource(R.string.basic_session_fatal_error_and_please_contact)
    }
}

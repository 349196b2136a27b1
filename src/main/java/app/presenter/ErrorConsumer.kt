/*
 * An RxJava 1 Action1 that routes a value to a presenter's view. Kind decides both the presenter
 * type the constructor argument is cast to and how arg is read. Kind 0 reads a Triple of three
 * strings and shows them in the header. Kind 1 logs and records a Throwable, then shows a network
 * or general error on the header view. Any other kind maps a forgot-password failure to one of
 * three error messages. Each view call is skipped when the presenter's view is null.
 */
package app.presenter

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pch.apps.pchslots.mvp.model.services.authenticate.exception.RxInvalidForgotPasswordRequest
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.HeaderViewPresenterImpl
import pch.apps.pchslots.mvp.presenter.base.RX1PresenterImpl
import pch.apps.pchslots.mvp.view.HeaderView
import pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView
import pch.apps.pchslots.utils.cons.Constants
import retrofit2.HttpException
import rx.functions.Action1
import timber.log.Timber

class ErrorConsumer(
           private val presenterImpl: RX1PresenterImpl<*>,
           private val kind : Int
) :  Action1<Any>{
    override fun call(arg: Any) {
        when(kind){
            0 -> {
                val headerPresenter = presenterImpl as HeaderViewPresenterImpl
                val texts = arg as Triple<String, String, String>
                (headerPresenter.view as HeaderView?)?.showHeader(texts.first, texts.second, texts.third)
            }
            1 -> {
                val headerPresenter = presenterImpl as HeaderViewPresenterImpl
                // arg must be a Throwable for this branch. The cast also smart-casts arg, which is
                // what lets recordException on the next line accept it.
                Timber.d(arg as Throwable,"ERROR!!!!")
                FirebaseCrashlytics.getInstance().recordException(arg)
                // A Retrofit HttpException gets the network error message, and every other
                // Throwable gets the general one.
                if (arg is HttpException) {
                    (headerPresenter.view as HeaderView?)?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
                } else {
                    (headerPresenter.view as HeaderView?)?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
            else -> {
                val forgotPasswordPresenter = presenterImpl as ForgotPasswordPresenterImpl
                // Checks run in order: HttpException first, then RxInvalidForgotPasswordRequest,
                // then the general fallback for anything else.
                if (arg is HttpException) {
                    (forgotPasswordPresenter.view as ForgotPasswordView?)?.showMessageResource(Constants.ERRORS.NETWORK_ERROR.value)
                } else if (arg is RxInvalidForgotPasswordRequest) {
                    (forgotPasswordPresenter.view as ForgotPasswordView?)?.showMessageResource(Constants.ERRORS.RECOVER_PASSWORD_ERROR.value)
                } else {
                    (forgotPasswordPresenter.view as ForgotPasswordView?)?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
        }
    }
}

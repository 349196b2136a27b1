/*
 * Runs one deferred callback as an RxJava 1 Action0, choosing the work by the integer method code.
 * Code 0 stores a GAID on an AppDataServiceImpl, and 1 shows a reset-sent message on a
 * forgot-password view. Any other code logs a Throwable, records it with Crashlytics and passes it
 * to a login presenter.
 */
package pch.apps.pchslots.mvp.model.services.app_data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import pch.apps.pchslots.mvp.presenter.ForgotPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.UserLoginPresenterImpl
import pch.apps.pchslots.mvp.view.authentication.ForgotPasswordView
import rx.functions.Action0
import timber.log.Timber
import java.io.Serializable

class PresenterAction(
    @JvmField val target: Any,
    @JvmField val argument: Serializable,
    @JvmField val method: Int
) : Action0 {

    override fun call() {
        // The target and argument are cast to the types each code expects at call time, so a
        // mismatched pair throws ClassCastException.
        when (method) {
            0 -> AppDataServiceImpl.setGaidValue(target as AppDataServiceImpl, argument as String)
            1 -> {
                (target as ForgotPasswordPresenterImpl).apply {
                    (view as ForgotPasswordView?)?.showResetSent(argument as String)
                }
            }
            else -> {
                (target as UserLoginPresenterImpl).also {
                    val thr = argument as Throwable
                    Timber.d(thr, "ERROR!!!!")
                    FirebaseCrashlytics.getInstance().recordException(thr)
                    it.handleError(thr, false)
                }
            }
        }
    }
}

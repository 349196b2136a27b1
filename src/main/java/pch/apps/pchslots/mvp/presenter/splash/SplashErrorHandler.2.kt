package pch.apps.pchslots.mvp.presenter.splash

import io.reactivex.functions.Consumer

import pch.apps.pchslots.R

/**
 * Hides progress, then shows a message chosen by error id. Ids 1 and 2 have their own messages,
 * and any other id gets the fatal one.
 */
class SplashErrorHandler constructor(
        presenter: OldSplashPresenterImpl,
        private val errorType: Int
) : Consumer<Throwable> {

    private val presenter: OldSplashPresenterImpl = presenter

    /**
     * The throwable is not used, so the message depends only on the error id.
     */
    override fun accept(t: Throwable) {
        presenter.apply {

            view?.apply {
                hideProgress()
            }

            when (errorType) {

                1 -> {
                    // Error 1 = APP_BASIC_SESSION_ERROR
                    view?.showMessageResource(R.string.basic_session_error_and_internet)
                }

                2 -> {
                    // Error 2 = BLOCKED_USER_URL_ERROR

                    view?.showMessageResource(R.string.err_msg_server)
                }

                else -> {
                    // Error 3 = FATAL_ERROR
                    view?.showMessageResource(R.string.basic_session_fatal_error_and_please_contact)

                }
            }
        }
    }

}

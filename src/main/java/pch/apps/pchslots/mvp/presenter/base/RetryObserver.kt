/*
 * Wraps an RxJava 1 Observer so that network errors, as judged by the presenter's isNetworkError,
 * show a RETRY prompt that calls retryAction instead of reaching the wrapped observer. Values,
 * completion and other errors pass through unchanged.
 */
package pch.apps.pchslots.mvp.presenter.base

import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.utils.cons.Constants
import rx.Observer

class RetryObserver(
    val observer: Observer<Any?>,
    val presenter: RX1PresenterImpl<View>,
    val retryAction: () -> Unit
) : Observer<Any?> {
    override fun onCompleted() {
        observer.onCompleted()
    }

    override fun onError(throwable: Throwable) {
        if (presenter.isNetworkError(throwable)) {
            // With no view attached, a network error is dropped: neither the prompt nor onError
            // happens.
            presenter.view?.showActionPrompt(
                Constants.ERRORS.NETWORK_ERROR.value, "RETRY",
                retryAction
            )
        } else {
            observer.onError(throwable)
        }
    }

    override fun onNext(o: Any?) {
        observer.onNext(o)
    }

}

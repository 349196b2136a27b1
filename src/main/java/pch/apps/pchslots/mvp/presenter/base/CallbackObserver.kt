/*
 * Adapts two RxJava 1 callbacks into an Observer: values go to nextAction, errors go to
 * errorAction, and completion is ignored.
 */
package pch.apps.pchslots.mvp.presenter.base

import rx.Observer
import rx.functions.Action1

class CallbackObserver<R>(
    val errorAction: Action1<in Throwable>,
    val nextAction: Action1<in R>
) : Observer<R> {
    override fun onCompleted() {}
    override fun onError(e: Throwable) {
        errorAction.call(e)
    }

    override fun onNext(o: R) {
        nextAction.call(o)
    }

}

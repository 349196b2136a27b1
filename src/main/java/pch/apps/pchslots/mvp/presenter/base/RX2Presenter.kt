/*
 * Declares the RxJava 2 counterpart of the presenter subscription contract: subscribing an
 * Observer or a pair of next and error Consumers, and registering Disposables for the presenter to
 * release.
 */
package pch.apps.pchslots.mvp.presenter.base

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.view.View

interface RX2Presenter<T : View> : Presenter<T> {

    fun <R : Any> subscribeObserver(observable: Observable<R>, observer: Observer<R>)


    fun addDisposable(disposable: Disposable)

    fun <R : Any> subscribeWithHandlers(
        observable: Observable<R>,
        nextAction: Consumer<in R>,
        errorAction: Consumer<in Throwable>
    )
}

/*
 * Runs RxJava Single, Observable and Completable sources, keeping each disposable in one of two
 * lazily created composites that are cleared at different lifecycle points. Every subscribe helper
 * passes onNext plus an error consumer from deferrableErrorConsumerObserver, then stores the
 * disposable through addDisposable. A network error can prompt the view to re-run the same
 * subscribe call.
 */
package pch.apps.pchslots.mvp.presenter.base

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.utils.cons.Constants

open class Rx2PresenterImpl<T : View>(
    pathInterface: ActionPathHelper
) : PresenterImpl<T>(pathInterface), RX2Presenter<T> {

    // Disposed in onDestroy.
    var subscriptions: CompositeDisposable? = null

    // Disposed in clearViewSubscriptions.
    var disposables: CompositeDisposable? = null

    final override fun asPresenter(): Presenter<T> = this

    final override fun onStart() {}

    /**
     * Disposes only the view-scoped composite. Nulling it lets addViewDisposable build a fresh
     * one, since adding to a disposed CompositeDisposable would dispose the new item at once.
     */
    final override fun clearViewSubscriptions() {
        this.disposables?.dispose()
        this.disposables = null
    }

    /**
     * Detaches the view, then disposes the long-lived composite and the view-scoped one. Nulling
     * each means a later add starts a new composite instead of being disposed immediately.
     */
    final override fun onDestroy() {
        detachView()
        subscriptions?.dispose()
        subscriptions = null
        clearViewSubscriptions()
    }

    // region RxJava

    fun <R : Any> subscribeSingle(
        single: Single<R>,
        onNext: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        val onCompleteAction = Action { }

        // Adapts the two consumers to an Observer so the Single can share
        // subscribeSingleWithRetry. Its success value arrives via onNext, and that method invokes
        // only onNext and onError.
        val observer = object: Observer<R> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() = onCompleteAction.run()

            override fun onError(e: Throwable) = onError.accept(e)

            override fun onNext(t: R) = onNext.accept(t)
        }

        subscribeSingleWithRetry(single, observer)
    }

    /**
     * Subscribe to a single; the error handler may re-subscribe through the retry callback.
     */
    fun <R : Any> subscribeSingleWithRetry(
        single: Single<R>,
        observer: Observer<R>
    ) {
        // Setup error handler, which can re-fire the subscription.
        val errorRetry = { subscribeSingleWithRetry(single, observer) }
        // The retry lambda captures the same single and observer, so each retry subscribes again
        // and adds one more disposable. After two network errors and two retries, three
        // disposables for this source sit in subscriptions until onDestroy.
        val consumerObserver = deferrableErrorConsumerObserver(errorRetry, observer::onError)
        // Subscribe and keep the disposable
        val disposable = single.subscribe(observer::onNext, consumerObserver)
        addDisposable(disposable)
    }

    final override fun <R : Any> subscribeWithHandlers(
        observable: Observable<R>,
        onNext: Consumer<in R>,
        onError: Consumer<in Throwable>
    ) {
        val onCompleteAction = Action { }
        val observer = object: Observer<R> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() = onCompleteAction.run()

            override fun onError(e: Throwable) = onError.accept(e)

            override fun onNext(t: R) = onNext.accept(t)
        }

        subscribeObserver(observable, observer)
    }

    final override fun <R : Any> subscribeObserver(
        observable: Observable<R>,
        observer: Observer<R>
    ) {
        // The prompt's action calls this method again with the same observable and observer,
        // re-subscribing from the start of the source.
        val errorRetry = { subscribeObserver(observable, observer) }
        val consumerObserver = deferrableErrorConsumerObserver(errorRetry, observer::onError)
        val disposable = observable.subscribe(observer::onNext, consumerObserver)

        addDisposable(disposable)
    }

    fun subscribeCompletable(completable: Completable, onError: Consumer<in Throwable>) {
        // Setup completion handler
        val completionCallback = Action { }

        subscribeCompletableWithRetry(completable, completionCallback, onError)
    }

    /**
     * Subscribe to a completable; the error handler may re-subscribe through the retry callback.
     */
    fun subscribeCompletableWithRetry(
        completable: Completable,
        onComplete: Action,
        onError: Consumer<in Throwable>
    ) {
        // Setup error handler, which can re-fire the subscription.
        val errorRetry = {
            subscribeCompletableWithRetry(
                completable,
                onComplete,
                onError
            )
        }
        // A network error here never reaches onError and only surfaces as the prompt. onComplete
        // runs when a retried subscription completes.
        val consumerObserver = deferrableErrorConsumerObserver(errorRetry, onError)

        // Subscribe and keep the disposable
        val disposable = completable.subscribe(onComplete, consumerObserver)
        addDisposable(disposable)
    }

    final override fun addDisposable(subscription: Disposable) {
        // Created on first use and again after onDestroy nulls it.
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        subscriptions?.add(subscription)
    }

    fun addViewDisposable(disposable: Disposable) {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)
    }

    /**
     * Network errors show a retry prompt whose action re-subscribes; nothing shows while no view
     * is attached. Any other error goes to onError.
     */
    private fun deferrableErrorConsumerObserver(retry: () -> Unit, onError: Consumer<in Throwable>) =
        Consumer<Throwable> { throwable ->
            if (isNetworkError(throwable)) {
                // With no view attached the call is skipped, so the error is dropped and neither
                // the retry nor onError runs.
                view?.showActionPrompt(Constants.ERRORS.NETWORK_ERROR.value, "RETRY", retry)
            } else {
                onError.accept(throwable)
            }
        }

    // endregion

}

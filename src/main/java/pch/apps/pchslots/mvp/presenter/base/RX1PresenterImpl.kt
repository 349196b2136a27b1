/*
 * Implements the RxJava 1 presenter by routing every subscription through a retry wrapper. Network
 * errors show a RETRY prompt that subscribes the same source and observer again, while other
 * errors reach the caller's callbacks. Each subscription lands in the lazily created subscriptions
 * composite, which onDestroy unsubscribes after detaching the view.
 */
package pch.apps.pchslots.mvp.presenter.base

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.view.View
import pch.apps.pchslots.utils.cons.Constants
import rx.Completable
import rx.Observable
import rx.Observer
import rx.Single
import rx.Subscription
import rx.functions.Action0
import rx.functions.Action1
import rx.subscriptions.CompositeSubscription

open class RX1PresenterImpl<T : View>(pathHelper: ActionPathHelper) : PresenterImpl<T>(pathHelper),
    RX1Presenter<T> {

    override fun onStart() {

    }

    /**
     * Releases only tempSubscriptions; the subscriptions composite lives on until onDestroy.
     */
    override fun clearViewSubscriptions() {
        tempSubscriptions?.unsubscribe()
        tempSubscriptions = null
    }

    /**
     * Created on the first addSubscription and nulled by onDestroy, so a later addSubscription
     * starts a new composite.
     */
    var subscriptions: CompositeSubscription? = null
    var tempSubscriptions: CompositeSubscription? = null


    override fun <R> subscribeWithRetry(obs: Observable<R>, observer: Observer<R>) {
        fun retry() {
            subscribeWithRetry(obs, observer)
        }
        // The retry callback subscribes the same source and observer again and adds another
        // subscription; the casts to Observer<Any?> and RX1PresenterImpl<View> are unchecked.
        addSubscription(obs.subscribe(RetryObserver(observer as Observer<Any?>, this as RX1PresenterImpl<View>, ::retry)))
    }

    fun <R> subscribeWithRetry(single: Single<R>, observer: Observer<R>) {
        fun retry() {
            subscribeWithRetry(single, observer)
        }
        addSubscription(single.subscribe(RetryObserver(observer as Observer<Any?>, this as RX1PresenterImpl<View>, ::retry)))
    }

    /**
     * Completables skip RetryObserver but apply the same split between network and other errors in
     * onErrorAux.
     */
    fun subscribeWithRetry(completable: Completable, onComplete: Action0, onError: Action1<Throwable>) {
        fun retry() {
            subscribeWithRetry(completable, onComplete, onError)
        }
        // Network errors offer a retry prompt, any other error goes to onError
        val onErrorAux = Action1<Throwable> { throwable ->
            if (isNetworkError(throwable)) {
                view?.showActionPrompt(Constants.ERRORS.NETWORK_ERROR.value, "RETRY", ::retry)
            } else {
                onError.call(throwable)
            }
        }
        addSubscription(completable.subscribe(onComplete, onErrorAux))
    }

    override fun onDestroy() {
        detachView()
        // Detaching first means a RetryObserver prompt finds no view, and unsubscribing then stops
        // all tracked streams.
        subscriptions?.unsubscribe()
        subscriptions = null
        clearViewSubscriptions()
    }

    override fun <R> subscribe(obs: Observable<R>, nextAction: Action1<in R>, errorAction: Action1<in Throwable>) {
        // Plain subscribe also gets the network retry prompt, because it wraps the callbacks in a
        // CallbackObserver and passes them to subscribeWithRetry.
        subscribeWithRetry(obs, CallbackObserver(errorAction, nextAction))
    }

    fun <R> subscribe(single: Single<R>, nextAction: Action1<in R>, errorAction: Action1<in Throwable>) {
        subscribeWithRetry(single, CallbackObserver(errorAction, nextAction))
    }


    override fun addSubscription(subscription: Subscription) {
        if (subscriptions == null) {
            subscriptions = CompositeSubscription()
        }
        subscriptions?.add(subscription)
    }

    override fun asPresenter(): Presenter<T> = this

}

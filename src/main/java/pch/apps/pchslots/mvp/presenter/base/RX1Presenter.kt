/*
 * Declares the RxJava 1 subscription contract for presenters: callback or Observer subscriptions
 * with retry, plus registering subscriptions for release.
 */
package pch.apps.pchslots.mvp.presenter.base

import pch.apps.pchslots.mvp.view.View
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.functions.Action1

interface RX1Presenter<T : View> : Presenter<T> {

    fun <R> subscribe(obs: Observable<R>, nextAction: Action1<in R>, errorAction: Action1<in Throwable>)

    fun <R> subscribeWithRetry(obs: Observable<R>, observer: Observer<R>)

    fun addSubscription(subscription: Subscription)
}

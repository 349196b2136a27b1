package pch.apps.pchslots.utils

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.presenter.base.RX1Presenter
import pch.apps.pchslots.mvp.presenter.base.RX2Presenter
import retrofit2.HttpException
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.functions.Action1

object RxUtils {
    /**
     * Retrofit throws HttpException for non-2xx responses. These are counted with DNS, timeout and
     * refused-connection failures.
     */
    fun isNetworkError(e: Throwable): Boolean {
        return e is HttpException || e is UnknownHostException
                || e is SocketTimeoutException || e is ConnectException
    }

    /**
     * Resubscribes after up to 10 failures, 1000 ms apart; the 11th failure is emitted.
     * attemptCounter sits outside the Flowable, so every subscription to the returned Single
     * shares the same budget.
     */
    fun <T : Any> Single<T>.retryWithDelay(): Single<T> {
        val maxRetries = 10
        val delayMillis = 1000L

        var attemptCounter = 0
        return toFlowable()
            .retryWhen { single: Flowable<Throwable> ->
                single.flatMap { throwable: Throwable ->
                    // Se ainda houver tentativas restantes, espere e tente novamente
                    if (attemptCounter++ < maxRetries) {
                        Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                    } else {
                        Flowable.error<Long>(throwable)  // Falhou após todas as tentativas
                    }
                }
            }
            .singleOrError()
    }

    /**
     * Any presenter that is not RX2Presenter is cast to RX1Presenter. A presenter of neither kind
     * throws ClassCastException.
     */
    fun addSubscription(presenter: Presenter<*>, subscription: Subscription) {
        if (presenter is RX2Presenter<*>) {
            // Wrapped as a v2 Disposable so the RX2 presenter can dispose it along with its own.
            val disposable = RxJavaInterop.toV2Disposable(subscription)
            (presenter as RX2Presenter<*>).addDisposable(disposable)
        } else {
            (presenter as RX1Presenter<*>).addSubscription(subscription)
        }
    }

    fun subscribeWithObserver(presenter: Presenter<*>, observable: Observable<*>, observer: Observer<Any>) {
        if (presenter is RX2Presenter<*>) {
            val observable = RxJavaInterop.toV2Observable(observable)
            presenter.subscribeObserver(
                observable as io.reactivex.Observable<Any>,
                object : io.reactivex.Observer<Any> {
                    // The disposable is not kept here; the presenter manages the subscription.
                    override fun onSubscribe(disposable: Disposable) {}
                    override fun onNext(response: Any) {
                        observer.onNext(response)
                    }

                    override fun onError(e: Throwable) {
                        observer.onError(e)
                    }

                    override fun onComplete() {
                        // v2 onComplete maps to v1 onCompleted.
                        observer.onCompleted()
                    }
                }
            )
        } else {
            (presenter as RX1Presenter<*>).subscribeWithRetry(observable as Observable<Any>, observer)
        }
    }

    fun subscribeWithCallbacks(
        presenter: Presenter<*>,
        observable: Observable<out Any>,
        onNext: Action1<in Any>,
        onError: Action1<in Throwable>
    ) {
        if (presenter is RX2Presenter<*>) {
            presenter.subscribeWithHandlers(
                RxJavaInterop.toV2Observable(observable) as io.reactivex.Observable<Any>,
                { onNext.call(it) },
                { onError.call(it) }
            )
        } else {
            (presenter as RX1Presenter<*>).subscribe(observable as Observable<Any>, onNext, onError)
        }
    }

    /**
     * subscribeWithCallbacks for a stream of one type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> subscribe(
        presenter: Presenter,
        observable: Observable<T>,
        onNext: Action1<in T>,
        onError: Action1<in Throwable>
    ) = subscribeWithCallbacks(presenter, observable as Observable<out Any>, Action1 { onNext.call(it as T) }, onError)

    class NotReadyException : RuntimeException()
    class TimeOutException : RuntimeException()
}

/*
 * Converts Single, Completable and Observable streams between RxJava 1 and RxJava 2 through
 * RxJavaInterop, in both directions. Each kind and direction has one function that calls
 * RxJavaInterop, and every other name forwards to it, so a change made there reaches all its
 * names.
 */
package pch.apps.pchslots.utils.ktx

import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource

/*
 * Conversions between RxJava 1 (rx.*) and RxJava 2 (io.reactivex.*) streams. The names with a 2
 * or an Rx prefix do the same as the plain ones.
 */

fun <T> SingleSource<T>.toV1Single(): rx.Single<T> = RxJavaInterop.toV1Single(this)

fun <T> SingleSource<T>.toV1Single2(): rx.Single<T> = toV1Single()

fun <T> SingleSource<T>.toRx1Single(): rx.Single<T> = toV1Single()

/**
 * The three toV1 overloads differ only by receiver, and Kotlin picks one by the receiver's static
 * type.
 */
fun <T> SingleSource<T>.toV1(): rx.Single<T> = toV1Single()

/**
 * Only completion or an error crosses over, since a Completable carries no value.
 */
fun CompletableSource.toV1Completable(): rx.Completable = RxJavaInterop.toV1Completable(this)

fun CompletableSource.toV1Completable2(): rx.Completable = toV1Completable()

fun CompletableSource.toRx1Completable(): rx.Completable = toV1Completable()

fun CompletableSource.toV1(): rx.Completable = toV1Completable()

/**
 * Items the RxJava 1 subscriber has not requested yet are buffered.
 */
fun <T> ObservableSource<T>.toV1Observable(): rx.Observable<T> =
    RxJavaInterop.toV1Observable(this, BackpressureStrategy.BUFFER)

/**
 * Forwards to toV1Observable, so it buffers in the same way.
 */
fun <T> ObservableSource<T>.toV1Observable2(): rx.Observable<T> = toV1Observable()

fun <T> ObservableSource<T>.toV1(): rx.Observable<T> = toV1Observable()

/**
 * From here on the conversions go from RxJava 1 to RxJava 2, each group again led by the function
 * that calls RxJavaInterop.
 */
fun <T> rx.Single<T>.toV2Single(): io.reactivex.Single<T> = RxJavaInterop.toV2Single(this)

fun <T> rx.Single<T>.toV2Single2(): io.reactivex.Single<T> = toV2Single()

fun <T> rx.Single<T>.toRx2Single(): io.reactivex.Single<T> = toV2Single()

fun <T> rx.Single<T>.toV2(): io.reactivex.Single<T> = toV2Single()

fun rx.Completable.toV2Completable(): io.reactivex.Completable = RxJavaInterop.toV2Completable(this)

fun rx.Completable.toV2Completable2(): io.reactivex.Completable = toV2Completable()

fun rx.Completable.toRx2Completable(): io.reactivex.Completable = toV2Completable()

fun rx.Completable.toV2(): io.reactivex.Completable = toV2Completable()

/**
 * No backpressure strategy is passed, as an RxJava 2 Observable has no backpressure.
 */
fun <T> rx.Observable<T>.toV2Observable(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)

fun <T> rx.Observable<T>.toV2Observable2(): io.reactivex.Observable<T> = toV2Observable()

fun <T> rx.Observable<T>.toRx2Observable(): io.reactivex.Observable<T> = toV2Observable()

fun <T> rx.Observable<T>.v2Observable(): io.reactivex.Observable<T> = toV2Observable()

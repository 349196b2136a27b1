/*
 * Adapts one Kotlin lambda to several RxJava 1 and RxJava 2 callback interfaces at once, so one
 * object can serve as a mapper, consumer, action or predicate. Every method invokes the same
 * lambda. Kind only picks the result type that apply and the Func1 call cast to; in the methods
 * returning nothing, every branch makes the same call. The casts are checked at runtime, so a
 * lambda returning a different type fails with ClassCastException.
 */
package app.presenter

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

class FunctionWrapper<T1 : Any, T2 : Any>(
        private val kind : Int,
        private val function : Function1<T1,T2>
) : Function<T1, T2> ,Func1<T1,T2>, Consumer<T1>, Action1<Any?>, Predicate<Any> {
    override fun apply(t: T1): T2 {
        return when(kind){
            // In apply, kind 3 expects a CompletableSource, while kind 1 and any unlisted kind
            // expect a SingleSource.
            1 -> (function.invoke(t) as SingleSource<*>) as T2
            3 -> (function.invoke(t) as CompletableSource) as T2
            else ->  (function.invoke(t) as SingleSource<*>) as T2
        }
    }

    override fun call(t: T1): T2 {
        return when(kind){
            // Kinds 9, 12, 13 and 14 expect an rx Observable and kind 11 an rx Single. Every other
            // kind expects a Boolean.
            9 -> (function.invoke(t) as Observable<*>) as T2
            11 -> (function.invoke(t) as Single<*>) as T2
            12 -> (function.invoke(t) as Observable<*>) as T2
            13 -> (function.invoke(t) as Observable<*>) as T2
            14 -> (function.invoke(t) as Observable<*>) as T2
            else ->  (function.invoke(t) as Boolean) as T2
        }
    }

    // Action1 takes Any? so that its call does not clash with Func1's call above
    override fun call(t: Any?) {
        when(kind){
            2 -> function.invoke(t as T1)
            10 -> function.invoke(t as T1)
            15 -> function.invoke(t as T1)
            else -> function.invoke(t as T1)
        }
    }

    override fun test(value: Any): Boolean {
        // test ignores kind and requires the lambda to return a Boolean.
        return function.invoke(value as T1) as Boolean
    }

    override fun accept(t: T1) {
        when (kind) {
            0 -> function.invoke(t)
            5 -> function.invoke(t)
            6 -> function.invoke(t)
            else -> function.invoke(t)
        }
    }
}

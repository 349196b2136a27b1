/*
 * One wrapped function serves three call styles: apply casts its result to a Publisher, call
 * discards it, and map casts it per action code.
 */
package app.rx2

import io.reactivex.functions.Function

import org.reactivestreams.Publisher

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1

/**
 * Wraps a Kotlin function as an RxJava 2 [Function], an RxJava 1 [Action1] and, through
 * [map], a mapping whose result is cast to the type selected by [action].
 */
class RxFunctionAdapter(
    private val action: Int,
    private val function1: Function1<Any?, Any?>
) : Function<Any, Publisher<*>>,
    Action1<Any> {

    override fun apply(value: Any): Publisher<*> {
        // A result that is not a Publisher throws ClassCastException here; null fails too, as the
        // cast is non-nullable.
        return function1.invoke(value) as Publisher<*>
    }

    override fun call(value: Any?) {
        function1.invoke(value)
    }

    fun map(value: Any?): Any? {
        // Nullable casts let null through; a wrong type throws ClassCastException. Codes 1 and 5
        // expect Boolean, 2 and 8 String, and any code past 8 Single.
        return when (action) {
            0 -> function1.invoke(value) as Observable<*>?

            1 ->
                function1.invoke(value) as Boolean?

            2 ->
                function1.invoke(value) as String?

            3 ->
                function1.invoke(value) as Completable?

            4 ->
                function1.invoke(value) as Single<*>?

            5 ->
                function1.invoke(value) as Boolean?

            6 ->
                function1.invoke(value) as Single<*>?

            7 ->
                function1.invoke(value) as Observable<*>?

            8 ->
                function1.invoke(value) as String?

            else ->
                function1.invoke(value) as Single<*>?
        }
    }
}

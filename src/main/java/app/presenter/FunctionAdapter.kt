/*
 * Adapts one Kotlin lambda to RxJava 2 Function, Consumer and Predicate and to RxJava 1 Func1, so
 * a single instance can be passed to either library. Every entry point invokes the same lambda.
 * Result-returning methods cast its output to R or Boolean. Action1 is served by a separate object
 * from asAction1.
 */
package app.presenter

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.functions.Action1
import rx.functions.Func1

class FunctionAdapter<T, R>(
        private val mode: Int,
        private val function: (T) -> R
) : Function<T, R>, Consumer<T>,
        Func1<T, R>,
        Predicate<T> {

    @Suppress("UNCHECKED_CAST")
    override fun call(value: T): R {
        return when (mode) {
            7 -> function.invoke(value) as R
            else -> function.invoke(value) as R
        }
    }

    /**
     * The lambda's return value is discarded, so any lambda can act as a Consumer.
     */
    override fun accept(value: T) {
        function.invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: T & Any): R {
        return when (mode) {
            0 -> function.invoke(value) as R
            1 -> function.invoke(value) as R
            2 -> function.invoke(value) as R
            5 -> function.invoke(value) as R
            6 -> function.invoke(value) as R
            10 -> function.invoke(value) as R
            16 -> function.invoke(value) as R
            else -> function.invoke(value) as R
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(value: T & Any): Boolean {
        return when (mode) {
            11 -> function.invoke(value) as Boolean
            15 -> function.invoke(value) as Boolean
            24 -> function.invoke(value) as Boolean
            else -> function.invoke(value) as Boolean
        }
    }

    // Action1.call(T) and Func1.call(T) clash in Kotlin, so the Action1 side is exposed as its own instance.
    fun asAction1(): Action1<T> = Action1 { value ->
        function.invoke(value)
    }
}

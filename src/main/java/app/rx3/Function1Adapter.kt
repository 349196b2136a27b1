/*
 * Adapts one Kotlin single-argument function to RxJava 1 and RxJava 2 callback interfaces, so the
 * same wrapped function can serve as a mapper, consumer, predicate or action. The caseIndex given
 * at construction only chooses which cast is applied to the function's result. Each interface
 * method invokes the function once with its argument, and a result of the wrong type makes the
 * cast throw. Action1 lives in a separate class because its call signature clashes with
 * Func1.call.
 */
package app.rx3

import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func1

class Function1Adapter(
    private val caseIndex: Int,
    private val function: Function1<Any?, Any?>
) : Func1<Any, Any>, Consumer<Any>, Predicate<Any>, Function<Any, Any> {
    /**
     * Indices 0 and 19 expect a Single, 1 and 25 a String, 3 to 5 a Boolean, and 2, 18 and every
     * other index an Observable; a null result also fails, because each cast is to a non-null
     * type.
     */
    override fun call(context: Any): Any {
        return when (caseIndex) {
            0 -> function.invoke(context) as Single<*>
            1 -> function.invoke(context) as String
            2 -> function.invoke(context) as Observable<*>
            3 -> function.invoke(context) as Boolean
            4 -> function.invoke(context) as Boolean
            5 -> function.invoke(context) as Boolean
            18 -> function.invoke(context) as Observable<*>
            19 -> function.invoke(context) as Single<*>
            25 -> function.invoke(context) as String
            else -> function.invoke(context) as Observable<*>
        }
    }

    /**
     * Every index runs the same invocation and discards the result.
     */
    override fun accept(arg: Any) {
        when (caseIndex) {
            6 -> function.invoke(arg)
            16 -> function.invoke(arg)
            17 -> function.invoke(arg)
            21 -> function.invoke(arg)
            22 -> function.invoke(arg)
            26 -> function.invoke(arg)
            else -> function.invoke(arg)
        }
    }

    /**
     * Indices 9, 11 and 14 require a SingleSource, while 13, 23 and all others require an
     * ObservableSource.
     */
    override fun apply(arg: Any): Any {
        return when (caseIndex) {
            9 -> function.invoke(arg) as SingleSource<*>
            11 -> function.invoke(arg) as SingleSource<*>
            13 -> function.invoke(arg) as ObservableSource<*>
            14 -> function.invoke(arg) as SingleSource<*>
            23 -> function.invoke(arg) as ObservableSource<*>
            else -> function.invoke(arg) as ObservableSource<*>
        }
    }

    /**
     * Every branch casts to Boolean, so the wrapped function must return a non-null Boolean or the
     * filter throws.
     */
    override fun test(arg: Any): Boolean {
        return when (caseIndex) {
            8 -> function.invoke(arg) as Boolean
            15 -> function.invoke(arg) as Boolean
            20 -> function.invoke(arg) as Boolean
            else -> function.invoke(arg) as Boolean
        }
    }
}

// Action1 counterpart of Function1Adapter; Action1.call cannot share a class with Func1.call.
class Function1Action(
    private val caseIndex: Int,
    private val function: Function1<Any?, Any?>
) : Action1<Any> {
    /**
     * Each index invokes the function and drops its result.
     */
    override fun call(arg: Any) {
        when (caseIndex) {
            7 -> function.invoke(arg)
            10 -> function.invoke(arg)
            else -> function.invoke(arg)
        }
    }
}

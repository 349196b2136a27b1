/*
 * Wraps one Kotlin single-argument lambda so it can serve as an RxJava 2 Function or Consumer, or
 * as an RxJava 1 Func1. Each interface method calls the same lambda once per item. The mode only
 * picks the type the result is cast to afterwards.
 */
package app.rx.adapters

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager

import rx.Observable
import rx.functions.Func1

class Function1Adapter(val mode: Int, val function: Function1<Any?, Any?>) : Function<Any?, Any?>, Consumer<Any?>, Func1<Any?, Any?> {

    /**
     * The result is discarded, so every mode behaves the same here.
     */
    override fun accept(o: Any?) {
        when (mode) {

            5 -> {

                function.invoke(o)

            }
            6 -> {

                function.invoke(o)

            }
            7 -> {

                function.invoke(o)

            }
            else -> {

                function.invoke(o)

            }
        }
    }

    /**
     * Modes 0 to 4 cast the result to SingleSource, and any other mode casts it to
     * CompletableSource. A result of another type throws ClassCastException.
     */
    override fun apply(o: Any): Any {
        when (mode) {

            0 -> {

                return function.invoke(o) as SingleSource<Any?>

            }
            1 -> {

                return function.invoke(o) as SingleSource<Any>

            }
            2 -> {

                return function.invoke(o) as SingleSource<Any>

            }
            3 -> {

                return function.invoke(o) as SingleSource<Any>

            }
            4 -> {

                return function.invoke(o) as SingleSource<Any>

            }
            else -> {

                return function.invoke(o) as CompletableSource

            }
        }
    }

    /**
     * Mode 10 expects an Observable and any other mode an AppLoadManager; both casts let null
     * through.
     */
    override fun call(o: Any?): Any? {
        when (mode) {

            10 -> {

                return function.invoke(o) as Observable<Any?>?

            }
            else -> {

                return function.invoke(o) as AppLoadManager?

            }
        }
    }
}

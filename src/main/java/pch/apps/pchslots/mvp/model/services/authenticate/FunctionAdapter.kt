/*
 * Wraps one Kotlin lambda so it can be passed where RxJava 1 Func3 or Func7, or RxJava 2
 * Function3, is expected. Each override casts the stored lambda to a function type of its own
 * arity and invokes it.
 */
package pch.apps.pchslots.mvp.model.services.authenticate

import io.reactivex.functions.Function3
import kotlin.jvm.internal.Lambda
import pch.apps.pchslots.mvp.model.services.authenticate.model.UserSessionData
import rx.functions.Func3
import rx.functions.Func7

/**
 * Adapts a Kotlin lambda to the RxJava 1 and RxJava 2 function interfaces.
 */
class FunctionAdapter(lambda: Lambda<*>) : Func3<Any?, Any?, Any?, Any?>, Function3<Any, Any, Any, Any>,
        Func7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, UserSessionData> {

    /**
     * One adapter therefore serves only the arity of the lambda it was built from.
     */
    @JvmField
    val function: Function<*> = lambda

    @Suppress("UNCHECKED_CAST")
    override fun call(t1: Any?, t2: Any?, t3: Any?): Any? {
        // An unchecked cast, so a lambda taking other than three arguments fails here with
        // ClassCastException.
        return (function as (Any?, Any?, Any?) -> Any?).invoke(t1, t2, t3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return (function as (Any?, Any?, Any?) -> Any).invoke(t1, t2, t3)
    }

    @Suppress("UNCHECKED_CAST")
    override fun call(t1: Any?, t2: Any?, t3: Any?, t4: Any?, t5: Any?, t6: Any?, t7: Any?): UserSessionData {
        // Needs a seven-argument lambda that returns UserSessionData.
        return (function as (Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> UserSessionData).invoke(t1, t2, t3, t4, t5, t6, t7)
    }
}

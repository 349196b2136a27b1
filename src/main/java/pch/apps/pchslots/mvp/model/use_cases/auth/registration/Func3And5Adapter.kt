/*
 * Lets one untyped Kotlin lambda act as both an RxJava 2 three-argument combiner and an RxJava 1
 * five-argument combiner; each override casts the stored function to its own arity, then invokes
 * it.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration

import io.reactivex.functions.Function3
import kotlin.Function
import kotlin.jvm.internal.Lambda
import rx.functions.Func5

// Exposes a Kotlin lambda as either an RxJava 2 Function3 or an RxJava 1 Func5.
class Func3And5Adapter(
        lambda: Lambda<*>
) : Function3<Any, Any, Any, Any>, Func5<Any, Any, Any, Any, Any, Any> {

    val function: Function<*> = lambda

    override fun call(t1: Any, t2: Any, t3: Any, t4: Any, t5: Any): Any {
        // Precondition: the lambda takes five arguments, otherwise this cast fails.
        return (function as (Any, Any, Any, Any, Any) -> Any).invoke(t1, t2, t3, t4, t5)
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        return (function as (Any, Any, Any) -> Any).invoke(t1, t2, t3)
    }
}

/*
 * Bridges an untyped function object to RxJava 1. The two-argument call treats it as a
 * two-argument function returning a Pair, and the one-argument call treats it as the
 * email-detected presenter and hands it errors.
 */
package app.rx3

import androidx.core.util.Pair
import pch.apps.pchslots.mvp.presenter.authentication.SilverRegEmailDetectedPresenterImpl
import rx.functions.Action1
import rx.functions.Func2

class RxLambdaAdapter(
    private val function: Any
) : Func2<Any, Any, Any>, Action1<Any> {
    override fun call(wrappedNewItems: Any, wrappedOldItems: Any): Any {
        val arg1 = wrappedNewItems
        val arg2 = wrappedOldItems
        return (function as Function2<Any, Any, Any>).invoke(arg1, arg2) as Pair<*, *>
    }

    override fun call(throwable: Any) {
        val th = throwable
        (function as SilverRegEmailDetectedPresenterImpl).handleError(th as Throwable)
    }
}

/*
 * Wraps a two-argument lambda as both an RxJava 1 Func2 and an RxJava 2 BiFunction. The Func2 path
 * ignores kind and expects a Triple. The BiFunction path expects a PostSplashHolder for kind 1 and
 * a CheckUserPermissionsActionHolder for any other kind; a mismatch throws ClassCastException.
 */
package app.presenter

import io.reactivex.functions.BiFunction
import pch.apps.pchslots.mvp.presenter.MainPresenterImpl
import rx.functions.Func2

class PairMapper(
        private val function : Function2<Any?, Any?, Any?>,
        private val kind : Int
) : Func2<Any, Any, Any>, BiFunction<Any, Any, Any> {
    override fun call(value1: Any, value2: Any): Any {
        return function.invoke(value1, value2) as Triple<*, *, *>
    }

    override fun apply(value1: Any, value2: Any): Any {
        return when(kind){
            1 -> {
                function.invoke(value1, value2) as MainPresenterImpl.PostSplashHolder
            }
            else -> function.invoke(value1, value2) as MainPresenterImpl.CheckUserPermissionsActionHolder
        }
    }
}

/*
 * Exposes a two-argument lambda as both an RxJava 2 BiFunction and an RxJava 1 Func2. apply casts
 * the result to InitResult, and call casts it to a nullable Boolean.
 */
package app.rx.adapters

import io.reactivex.functions.BiFunction

import pch.apps.pchslots.mvp.presenter.splash.OldSplashPresenterImpl

import rx.functions.Func2

class Function2Adapter(val function: Function2<Any?, Any?, Any?>) : BiFunction<Any?, Any?, Any?>, Func2<Any?, Any?, Any?> {

    override fun apply(o: Any, o2: Any): Any {

        return function.invoke(o, o2) as OldSplashPresenterImpl.InitResult

    }

    override fun call(o: Any?, o2: Any?): Any? {

        return function.invoke(o, o2) as Boolean?

    }
}

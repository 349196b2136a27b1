package app.ads.callbacks

import io.reactivex.functions.Consumer

import pch.apps.pchslots.mvp.model.use_cases.auth.GetBlockedUserRedirectURLUseCaseImpl

import rx.functions.Func1

class FunctionConsumer(val adCallback: (Any?) -> Any?): Consumer<Any?>, Func1<Any?, Any?> {
   /**
    * accept discards the callback's result, while call returns whatever applyFunction builds from
    * it.
    */
   override fun accept(t: Any?) {
       adCallback(t)
   }

   override fun call(t: Any?): Any? = GetBlockedUserRedirectURLUseCaseImpl.applyFunction(adCallback, t)
}

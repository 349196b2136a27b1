package app.ads.callbacks

import io.reactivex.functions.Consumer

import rx.functions.Func1

class FunctionConsumer(val adCallback: (Any?) -> Any?): Consumer<Any?>, Func1<Any?, Any?> {
   /**
    * accept discards the callback's result, while call returns it.
    */
   override fun accept(t: Any?) {
       adCallback(t)
   }

   override fun call(t: Any?): Any? = adCallback(t)
}

/*
 * Adapts an Observer to a Consumer: each accepted value goes to onNext, whatever caseIndex is.
 * Errors and completion are not forwarded.
 */
package rx.observer.listeners

import io.reactivex.Observer
import io.reactivex.functions.Consumer

class ObserverConsumer(private val observer: Observer<Any>, private val caseIndex: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (caseIndex) {
            0 -> observer.onNext(value)
            else -> observer.onNext(value)
        }
    }
}

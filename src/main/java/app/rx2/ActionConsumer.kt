package app.rx2

import io.reactivex.functions.Consumer

import rx.functions.Action1

/**
 * Adapts an RxJava 1 [Action1] to an RxJava 2 [Consumer]. With id 0 the value is
 * passed on as is; any other id passes it on as a [Throwable].
 */
class ActionConsumer(
    val action: Action1<Any>,
    val action_ID: Int
) : Consumer<Any> {

    override fun accept(value: Any?) {
        return when (action_ID) {
            0 -> action.call(value)

            else ->
                action.call(value as Throwable)
        }
    }
}

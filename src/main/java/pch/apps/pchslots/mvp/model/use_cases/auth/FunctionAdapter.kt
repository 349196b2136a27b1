/*
 * Lets one Kotlin lambda be passed where RxJava 2 expects a Function or Consumer and where RxJava
 * 1 expects a Func1 or Action1. The selector is fixed at construction and decides whether apply
 * and call invoke the lambda directly or pass it, with the argument, to a static helper on a
 * use-case class. accept ignores the selector, and ActionAdapter covers the void Action1 callback.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.main_menu.GetLoggedExceptionsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.config_launcher.scenario_detail.GetScenarioDetailsConfigUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.mail_optin.TrackMailOptInsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetAllAvailableSweepstakesUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.sweep.GetNextAvailableSweepUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.timer.GetTimerNotificationsUseCaseImpl
import pch.apps.pchslots.mvp.model.use_cases.user_agent.CacheUserAgentDataUseCaseImpl
import rx.functions.Action1
import rx.functions.Func1

/**
 * apply and call read the same selector but route it differently: with selector 7, apply uses
 * CacheUserAgentDataUseCaseImpl.invokeLambda while call uses
 * GetTimerNotificationsUseCaseImpl.invokeLambda.
 */
class FunctionAdapter(private val selector: Int, private val mapper: (Any?) -> Any?)
    : Function<Any?, Any?>, Func1<Any?, Any?>, Consumer<Any?> {

    override fun apply(argument: Any?): Any? {
        return when (selector) {
            // Only 1 to 6 have their own helper here; 0 calls mapper directly. Every other selector,
            // including 16, 17 and 18, takes the else route.
            0 -> mapper(argument)
            1 -> GetLoggedExceptionsUseCaseImpl.invokeLambda(mapper, argument)
            2 -> GetScenarioDetailsConfigUseCaseImpl.invokeLambda(mapper, argument)
            3 -> TrackMailOptInsUseCaseImpl.invokeFirstLambda(mapper, argument)
            4 -> GetAllAvailableSweepstakesUseCaseImpl.invokeLambda(mapper, argument)
            5 -> GetNextAvailableSweepUseCaseImpl.invokeFirstLambda(mapper, argument)
            6 -> GetNextAvailableSweepUseCaseImpl.invokeSecondLambda(mapper, argument)
            else -> CacheUserAgentDataUseCaseImpl.invokeLambda(mapper, argument)
        }
    }

    /**
     * Any selector ends here in a direct mapper call, and its result is dropped.
     */
    override fun accept(unit: Any?) {
        mapper(unit)

    }

    /**
     * Only selector 7 is routed to a helper here, so selectors 0 to 6 reach mapper directly.
     */
    override fun call(import: Any?): Any? {
        return when (selector) {
            7 -> GetTimerNotificationsUseCaseImpl.invokeLambda(mapper, import)
            else -> mapper(import)
        }
    }
}

/** Action1 declares call(T) just like Func1, so the void callback is a class of its own. */
class ActionAdapter(private val action: (Any?) -> Any?) : Action1<Any?> {

    /**
     * Action1.call returns nothing, so whatever the lambda returns is discarded.
     */
    override fun call(import: Any?) {
        action(import)

    }
}

/*
 * Wraps one Kotlin function so it can be passed where RxJava 2 expects a Consumer or Function, or
 * where RxJava 1 expects a Func1. Every method simply invokes the wrapped function. The type field
 * only decides which cast is applied to the result, so if type does not match what the function
 * returns, a ClassCastException is raised at call time. accept drops the result, call narrows it
 * to an RxJava 1 Single or Observable, and apply narrows it to one of the app's model or stream
 * types.
 */
package app.rx

import io.reactivex.CompletableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.InputStream
import kotlin.jvm.functions.Function1
import pch.apps.pchslots.persistence.dao.promo.model.CheckPromoResponse
import pch.apps.pchslots.persistence.dao.rewards.model.Reward
import pch.apps.pchslots.mvp.model.rewards.UserDetails
import pch.apps.pchslots.mvp.model.rewards.WelcomeRewards
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.paytable.PayTable
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.AllTimeLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.DailyLeaderboard
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.TournamentPlayResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.yesterday_winner.YesterdayWinners
import pch.apps.pchslots.persistence.dao.sweep.model.GameCompleteResponse
import pch.apps.pchslots.persistence.dao.sweep.model.SweepResponse
import pch.apps.pchslots.persistence.dao.token.model.TokenBalance
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult
import rx.Observable
import rx.Single
import rx.functions.Func1

// Adapts a Kotlin function to the Rx callback interfaces; type selects the expected result type.
class FunctionAdapter : Consumer<Any>, Func1<Any, Any>, Function<Any, Any> {
    /**
     * Chooses the cast in call and apply, while accept ignores it. The same number means different
     * casts in the two methods: for example, 2 is a Single in call but a CompletableSource in
     * apply.
     */
    @JvmField
    val type: Int
    @JvmField
    val function: Function1<Any?, Any>

    constructor(kind: Int, function: Function1<Any?, Any>) {
        this.type = kind
        this.function = function
    }

    @Throws(Exception::class)
    override fun accept(args: Any?) {
        // All branches are identical, so the result is always discarded, and any exception from
        // the function propagates to the caller.
        when (type) {
            0 -> function.invoke(args)
            1 -> function.invoke(args)
            4 -> function.invoke(args)
            5 -> function.invoke(args)
            else -> function.invoke(args)
        }
    }

    override fun call(t: Any?): Any {
        return when (type) {
            // Any type other than 2, 3 and 8 expects an Observable; type 7 behaves exactly like
            // the else branch.
            2, 3, 8 -> function.invoke(t) as Single<*>
            7 -> function.invoke(t) as Observable<*>
            else -> function.invoke(t) as Observable<*>
        }
    }

    override fun apply(t: Any): Any {
        return when (type) {
            0 -> function.invoke(t) as HashMap<*, *>
            1 -> function.invoke(t) as HashMap<*, *>
            2 -> function.invoke(t) as CompletableSource
            // Types 3 and 4 return the result without a cast, so any object passes through.
            3 -> function.invoke(t)
            4 -> function.invoke(t)
            5 -> function.invoke(t) as CompletableSource
            // Casting to Unit succeeds only when the function returned the Unit object itself.
            6 -> function.invoke(t) as Unit
            7 -> function.invoke(t) as Unit
            8 -> function.invoke(t) as Unit
            9 -> function.invoke(t) as CheckPromoResponse
            10 -> function.invoke(t) as CheckPromoResponse
            11 -> function.invoke(t) as CheckPromoResponse
            12 -> function.invoke(t) as Reward
            13 -> function.invoke(t) as WelcomeRewards
            // Generic arguments are erased, so this checks only that the result is a SingleSource,
            // not that it emits UserDetails. The same holds for the HashMap, Array and List casts.
            14 -> function.invoke(t) as SingleSource<UserDetails>
            15 -> function.invoke(t) as UserDetails
            16 -> function.invoke(t) as SingleSource<MachineResponse>
            17 -> function.invoke(t) as MachineResponse
            18 -> function.invoke(t) as PayTable
            19 -> function.invoke(t) as InputStream
            20 -> function.invoke(t) as TokenRewardResult
            21 -> function.invoke(t) as Array<SweepResponse>
            22 -> function.invoke(t) as GameCompleteResponse
            23 -> function.invoke(t) as TokenBalance
            24 -> function.invoke(t) as TokenRewardResult
            25 -> function.invoke(t) as TournamentPlayResponse
            26 -> function.invoke(t) as AllTimeLeaderboard
            27 -> function.invoke(t) as YesterdayWinners
            // Type 28 checks only for a List. Every type above 28, and any negative type, falls to
            // the DailyLeaderboard cast.
            28 -> function.invoke(t) as List<*>
            else -> function.invoke(t) as DailyLeaderboard
        }
    }
}

/*
 * Adapts a Kotlin Function2 to both RxJava 1 Func2 and RxJava 2 BiFunction, forwarding the
 * function and both items to static combiner helpers in the two services.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

import rx.functions.Func2;

public final class SessionCombiner implements Func2, BiFunction {

    public final Function2 function;
    public final int kind;

    /**
     * The argument order is function before kind, unlike the Function1 dispatchers.
     */
    public SessionCombiner(Function2 function, int i) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.BiFunction
    public Object apply(Object obj, Object obj2) {
        // Ignores kind: every RxJava 2 combination goes to combineTokenResults.
        return AuthTokenServiceImpl.combineTokenResults(function, obj, obj2);
    }

    @Override // rx.functions.Func2
    public Object call(Object obj, Object obj2) {
        // Kind 1 has no case, so like any unlisted kind it reaches combineDefault.
        switch (kind) {
            case 0:
                return SessionServiceImpl$setAnalyticsUserData$1.combineAnalyticsData(function, obj, obj2);
            case 2:
                return SessionServiceImpl.combineSessions(function, obj, obj2);
            case 3:
                return SessionServiceImpl.combineTokens(function, obj, obj2);
            case 4:
                return SessionServiceImpl.combineStates(function, obj, obj2);
            default:
                return SessionServiceImpl.combineDefault(function, obj, obj2);
        }
    }
}

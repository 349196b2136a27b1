/*
 * Adapts a Kotlin Function1 to RxJava 1 Func1, sending kind 0 to mapSessionMapper and every other
 * kind to mapFilteredResult in SessionServiceImpl.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class SessionMapper implements Func1 {

    public final Function1 function;
    public final int kind;

    public SessionMapper(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Any nonzero kind, negative included, takes the filtered-result branch.
        switch (kind) {
            case 0:
                return SessionServiceImpl.mapSessionMapper(function, obj);
            default:
                return SessionServiceImpl.mapFilteredResult(function, obj);
        }
    }
}

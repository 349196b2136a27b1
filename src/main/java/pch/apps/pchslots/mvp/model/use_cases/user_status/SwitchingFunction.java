/*
 * Adapts a Kotlin one-argument function into an RxJava Function so it can be passed to reactive
 * operators. The int given at construction decides which static mapping helper receives the
 * function and each incoming argument. Both fields are final, so one instance takes the same
 * branch on every call.
 */
package pch.apps.pchslots.mvp.model.use_cases.user_status;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Routes the wrapped function to one of the use case's mapping steps, picked by the selector.
 */
public final class SwitchingFunction implements Function {
    public final int selector;
    public final Function1 function;

    public SwitchingFunction(int selector, Function1 function) {
        this.selector = selector;
        this.function = function;
    }

    @Override
    public final Object apply(Object arg) {
        int selector = this.selector;
        Function1 function = this.function;
        Object result;

        // Selectors 0 to 4 each pick a named helper, and every other value falls to the default,
        // including negatives; for example, selector 7 calls mapSetExistingMAXIds.
        switch(selector) {
            case 0:
                result = TrackReturningUserUseCaseImpl$setExistingMAXIds$2.mapToUnit(function, arg);
                break;
            case 1:
                result = TrackReturningUserUseCaseImpl$track$1.mapToCompletableSource(function, arg);
                break;
            case 2:
                result = TrackReturningUserUseCaseImpl$track$1$1.mapToCompletableSource(function, arg);
                break;
            case 3:
                result = TrackReturningUserUseCaseImpl$track$1$1$1.mapToCompletableSource(function, arg);
                break;
            case 4:
                result = TrackReturningUserUseCaseImpl.mapTrack(function, arg);
                break;
            default:
                result = TrackReturningUserUseCaseImpl.mapSetExistingMAXIds(function, arg);
        }

        return result;
    }
}

/*
 * Wraps a Kotlin function so the game completion use cases can pass it to RxJava 1 through call or
 * to RxJava 2 through apply, each routing by kind to static helpers. call matches kinds 0, 1 and
 * 3, and apply matches 2 and 5; each method sends anything else to its own default.
 */
package pch.apps.pchslots.mvp.model.use_cases.game;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class GameCompleteFunc implements Func1, Function {
    public final int kind;
    public final Function1 function;

    public GameCompleteFunc(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object value) {
        // Kinds other than 0, 1 and 3, such as 2 or 5, end in mapToObservable.
        switch (this.kind) {
            case 0:
                return CompleteSweepsUseCaseImpl$complete$1.mapToSingle(this.function, value);
            case 1:
                return CompleteSweepsUseCaseImpl$complete$1$1.mapToSweepsResult(this.function, value);
            case 3:
                return CompleteSweepsUseCaseImpl.mapToString(this.function, value);
            default:
                return CompleteSweepsUseCaseImpl.mapToObservable(this.function, value);
        }
    }

    @Override
    public final Object apply(Object value) {
        // Any kind other than 2 or 5, including 0, 1 and 3, ends in the tournament helper.
        switch (this.kind) {
            case 2:
                return CompleteGameUseCaseImpl.toSingleSource(this.function, value);
            case 5:
                return TrackGameCompleteUseCaseImpl.applyCompletableLambda(this.function, value);
            default:
                return TrackTournamentCompleteUseCaseImpl.applyCompletableLambda(this.function, value);
        }
    }
}

/*
 * Wraps a Kotlin function for both RxJava 1 (Func1) and RxJava 2 (Function) pipelines of the
 * sweeps entry use cases. call picks a static helper by kind, while apply ignores kind and always
 * uses applySingleMap. Kind and function are fixed at construction, so one instance serves a
 * single pipeline step.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class SweepEntryFunc implements Func1, Function {
    /**
     * Selects the helper in call; apply never reads it.
     */
    public final int kind;
    public final Function1 function;

    public SweepEntryFunc(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object value) {
        // Kind 3 has no case and, like any value below 0 or above 8, falls to mapToConfig.
        switch (this.kind) {
            case 0:
                return StartSweepsUseCaseImpl$sendSweepMileStoneEvent$2.applyCompletedCountCompletable(this.function, value);
            case 1:
                return StartSweepsUseCaseImpl$startSweeps$1.applyCredentialsObservable(this.function, value);
            case 2:
                return LandedInSweepScreenUseCaseImpl.applyMap(this.function, value);
            case 4:
                return StartSweepsUseCaseImpl.applySweepCompletedCompletable(this.function, value);
            case 5:
                return StartSweepsUseCaseImpl.applyIsUserDayZeroSingle(this.function, value);
            case 6:
                return StartSweepsUseCaseImpl.applyStartSweepsObservable(this.function, value);
            case 7:
                return StartSweepsUseCaseImpl.applyMileStoneObservable(this.function, value);
            case 8:
                return StartSweepsUseCaseImpl.applyMileStoneCompletable(this.function, value);
            default:
                return SweepsEntryAnimInitUseCaseImpl.mapToConfig(this.function, value);
        }
    }

    @Override
    public final Object apply(Object value) {
        return LandedInSweepScreenUseCaseImpl.applySingleMap(this.function, value);
    }
}

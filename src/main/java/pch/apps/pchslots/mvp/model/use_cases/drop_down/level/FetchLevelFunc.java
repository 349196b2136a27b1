/*
 * Wraps a Kotlin function as an RxJava 1 Func1 that hands each value, together with that function,
 * to a static helper chosen by kind.
 */
package pch.apps.pchslots.mvp.model.use_cases.drop_down.level;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class FetchLevelFunc implements Func1 {
    public final int kind;
    public final Function1 function;

    public FetchLevelFunc(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object value) {
        // Kind 0 uses flatMapUserDetails and 1 uses switchToUserDetails; every other value,
        // negatives included, falls to filterNonNullDetails.
        return this.kind != 0 ? this.kind != 1 ? FetchLevelUseCaseImpl.filterNonNullDetails(this.function, value) : FetchLevelUseCaseImpl.switchToUserDetails(this.function, value) : FetchLevelUseCaseImpl$getUserDetails$1.flatMapUserDetails(this.function, value);
    }
}

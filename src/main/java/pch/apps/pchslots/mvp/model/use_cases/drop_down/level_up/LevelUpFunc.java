/*
 * Wraps a Kotlin function as an RxJava 1 Func1 that forwards each value, with the function, to a
 * level-up static helper picked by kind.
 */
package pch.apps.pchslots.mvp.model.use_cases.drop_down.level_up;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class LevelUpFunc implements Func1 {
    public final int kind;
    public final Function1 function;

    public LevelUpFunc(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object value) {
        // Kind 0 reaches the getUserDetails helper's applyFlatMap, 1 the use case's own
        // applyFlatMap, and any other value applyFilter.
        return this.kind != 0 ? this.kind != 1 ? LevelUpUseCaseImpl.applyFilter(this.function, value) : LevelUpUseCaseImpl.applyFlatMap(this.function, value) : LevelUpUseCaseImpl$getUserDetails$1.applyFlatMap(this.function, value);
    }
}

/*
 * Runs one of two counter increments as an RxJava Action. Kind 0 casts target to
 * IncrementDailyPlayCounterUseCaseImpl, and any other kind casts it to
 * IncrementDeclineCounterUseCaseImpl, so a target of the wrong class throws ClassCastException
 * when run.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads;

import io.reactivex.functions.Action;

/** Action that increments a counter on the given use case, chosen by {@code kind}. */
public final class AdsCounterActionDispatcher implements Action {
    public final int kind;
    public final Object target;

    public AdsCounterActionDispatcher(Object t, int k) {
        kind = k;
        target = t;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                IncrementDailyPlayCounterUseCaseImpl.runIncrement((IncrementDailyPlayCounterUseCaseImpl) target);
                return;
            default:
                IncrementDeclineCounterUseCaseImpl.runIncrement((IncrementDeclineCounterUseCaseImpl) target);
        }
    }
}

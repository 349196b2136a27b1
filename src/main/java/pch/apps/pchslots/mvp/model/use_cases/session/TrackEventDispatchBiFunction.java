/*
 * Serves as both an RxJava 1 Func2 and an RxJava 2 BiFunction. Each hands two values plus a
 * captured Kotlin two-argument function to a routine in the TrackUserVisit, TrackInstallEvent or
 * TrackSessionPopUp use cases.
 */
package pch.apps.pchslots.mvp.model.use_cases.session;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

import rx.functions.Func2;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class TrackEventDispatchBiFunction implements Func2, BiFunction {

    public final int selector;
    public final Function2 key;

    public TrackEventDispatchBiFunction(Function2 key, int selector) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object call(Object t, Object u) {
        return TrackUserVisitUseCaseImpl$execute$1.zipResultWrapper(key, t, u);
    }

    @Override
    public Object apply(Object t, Object u) {
        // Selectors 1 and 2 pick their own routines. Selector 0 and every other value reach
        // zipRegDates.
        switch (selector) {
            case 1: return TrackInstallEventUseCaseImpl.applyResult(key, t, u);
            case 2: return TrackSessionPopUpUseCaseImpl.applyPair(key, t, u);
            default: return TrackUserVisitUseCaseImpl.zipRegDates(key, t, u);
        }
    }
}

/*
 * Routes each RxJava 2 Function.apply call to one of twelve routines chosen by selector,
 * forwarding the captured Kotlin function and the input. The routines are spread over the
 * TrackUserSessionEvent, TrackUserVisit, TrackInstallEvent, TrackSessionPopUp and TrackSignOut use
 * cases.
 */
package pch.apps.pchslots.mvp.model.use_cases.session;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class TrackEventDispatchFunction implements Function {

    /**
     * Fixed at construction. Values 0 to 10 each map to one routine, and anything else uses the
     * last branch.
     */
    public final int selector;
    public final Function1 key;

    public TrackEventDispatchFunction(int selector, Function1 key) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object apply(Object t) {
        // For example, selector 10 reaches invokeMiniRegDateFallback, while 11, 12 or -1 all reach
        // invokeFullRegDateFallback.
        switch (selector) {
            case 0: return TrackUserSessionEventUseCaseImpl$track$1.mapToCompletable(key, t);
            case 1: return TrackUserSessionEventUseCaseImpl$track$1$2.mapToCompletable(key, t);
            case 2: return TrackUserVisitUseCaseImpl$execute$1.flatMapRecognizedVisit(key, t);
            case 3: return TrackUserVisitUseCaseImpl$execute$1.flatMapUnrecognizedVisit(key, t);
            case 4: return TrackInstallEventUseCaseImpl.applyCompletable(key, t);
            case 5: return TrackSessionPopUpUseCaseImpl.applySingleSource(key, t);
            case 6: return TrackSessionPopUpUseCaseImpl.applyTrackSource(key, t);
            case 7: return TrackSignOutUseCaseImpl.applyToCompletable(key, t);
            case 8: return TrackUserSessionEventUseCaseImpl.mapToCompletable(key, t);
            case 9: return TrackUserVisitUseCaseImpl.applyCompletable(key, t);
            case 10: return TrackUserVisitUseCaseImpl.invokeMiniRegDateFallback(key, t);
            default: return TrackUserVisitUseCaseImpl.invokeFullRegDateFallback(key, t);
        }
    }
}

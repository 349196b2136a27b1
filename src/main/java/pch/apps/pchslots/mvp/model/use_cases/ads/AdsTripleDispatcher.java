/*
 * Bridges a Kotlin Function3 into RxJava 2's Function3, passing all three emitted values plus the
 * lambda to a logging use case helper chosen by kind.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads;

import io.reactivex.functions.Function3;

/** Three-argument callback that forwards to one of several use case helpers, chosen by {@code kind}. */
public final class AdsTripleDispatcher implements Function3 {
    public final int kind;
    public final kotlin.jvm.functions.Function3 function;

    public AdsTripleDispatcher(kotlin.jvm.functions.Function3 f, int k) {
        kind = k;
        function = f;
    }

    @Override
    public final Object apply(Object a, Object b, Object c) {
        // Only 0 and 1 are matched explicitly; any other value, negatives included, ends up in the
        // engage helper.
        switch (kind) {
            case 0:
                return LogAdDismissedUseCaseImpl.applyTrackAdditionalFunction(function, a, b, c);
            case 1:
                return LogAdDisplayedUseCaseImpl.applyAdditionalDataCombiner(function, a, b, c);
            default:
                return LogAdEngageUseCaseImpl.applyAdditionalDataCombiner(function, a, b, c);
        }
    }
}

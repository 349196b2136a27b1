/*
 * Bridges a Kotlin Function2 into both RxJava 2 BiFunction and RxJava 1 Func2, so the same
 * instance can serve two-argument operators from either library.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;

import pch.apps.pchslots.mvp.model.use_cases.rewards.RewardsDropDownUseCaseImpl;

import rx.functions.Func2;

/** Two-argument callback that forwards to one of several use case helpers, chosen by {@code kind}. */
public final class AdsPairDispatcher implements BiFunction, Func2 {
    public final int kind;
    public final Function2 function;

    public AdsPairDispatcher(Function2 f, int k) {
        kind = k;
        function = f;
    }

    @Override
    public Object apply(Object a, Object b) {
        // The same kind selects differently here than in call. Kind 0 means the AppNexus helper in
        // apply but the cached-content combiner in call.
        switch (kind) {
            case 0:
                return AppNexusParamsUseCaseImpl.zipToPair(function, a, b);
            default:
                return RetryAdCacheUseCaseImpl.applyShouldRetryPair(function, a, b);
        }
    }

    @Override
    public Object call(Object a, Object b) {
        switch (kind) {
            case 0:
                return RewardsDropDownUseCaseImpl.combineCachedContent(function, a, b);
            default:
                return RewardsDropDownUseCaseImpl.combineRefreshedContent(function, a, b);
        }
    }
}

/*
 * Adapts one Kotlin Function1 into either an RxJava 2 Predicate or an RxJava 2 Function, routing
 * each call to a static helper on a use case class picked by kind. The caller fixes kind and
 * function at construction, and both are final, so one instance always takes the same route. test
 * and apply read separate sets of kind values, and each has its own default.
 */
package pch.apps.pchslots.mvp.model.use_cases.ads;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.functions.Function1;

/** Single-argument mapper or predicate that forwards to one of several use case helpers, chosen by {@code kind}. */
public final class AdsFunctionPredicateDispatcher implements Function, Predicate {
    public final int kind;
    /**
     * The Kotlin lambda that each helper receives along with the emitted value; it is passed
     * through unchanged.
     */
    public final Function1 function;

    public AdsFunctionPredicateDispatcher(int k, Function1 f) {
        kind = k;
        function = f;
    }

    @Override
    public final boolean test(Object p0) {
        // Handles kinds 4, 6, 8, 10, 11 and 13 to 16. Every other value, including those that
        // apply uses, goes to LogRewardedVideoNotOfferedUseCaseImpl; for example, kind 17 reaches
        // the default.
        switch (kind) {
            case 4:
                return LogAdAttemptEventUseCaseImpl.applyTrackFunction(function, p0);
            case 6:
                return LogAdDismissedUseCaseImpl.applyTrackFlagFunction(function, p0);
            case 8:
                return LogAdDisplayedUseCaseImpl.applyBooleanPredicate(function, p0);
            case 10:
                return LogAdEngageUseCaseImpl.applyBooleanPredicate(function, p0);
            case 11:
                return LogAdFailOverEventUseCaseImpl.evaluatePredicate(function, p0);
            case 13:
                return LogAdStartUseCaseImpl.evaluatePredicate(function, p0);
            case 14:
                return LogRewardedModalAcceptUseCaseImpl.evaluatePredicate(function, p0);
            case 15:
                return LogRewardedModalDeclineUseCaseImpl.evaluatePredicate(function, p0);
            case 16:
                return LogRewardedModalServeUseCaseImpl.applyTrackFunction(function, p0);
            default:
                return LogRewardedVideoNotOfferedUseCaseImpl.applyTrackFunction(function, p0);
        }
    }

    @Override
    public final Object apply(Object p0) {
        // Handles kinds 0, 1, 2, 3, 5, 7, 9, 12 and 18. Any other value, such as 19 or a kind
        // listed in test, goes to RewardedAdsPreloadCheckUseCaseImpl.mapToSingleSource.
        switch (kind) {
            case 0:
                return AppNexusParamsUseCaseImpl$getAppNexusParams$2.mapToResult(function, p0);
            case 1:
                return RetryAdCacheUseCaseImpl$shouldRetry$2.applyAdRetryData(function, p0);
            case 2:
                return AppNexusParamsUseCaseImpl.mapToSource(function, p0);
            case 3:
                return InterstitialAdsPreLoadCheckUseCaseImpl.applyCheckFunction(function, p0);
            case 5:
                return LogAdDismissedUseCaseImpl.applyTrackSourceFunction(function, p0);
            case 7:
                return LogAdDisplayedUseCaseImpl.applyCompletableMapper(function, p0);
            case 9:
                return LogAdEngageUseCaseImpl.applyCompletableMapper(function, p0);
            case 12:
                return LogAdStartUseCaseImpl.mapToCompletableSource(function, p0);
            case 18:
                return RetryAdCacheUseCaseImpl.applySingleSource(function, p0);
            default:
                return RewardedAdsPreloadCheckUseCaseImpl.mapToSingleSource(function, p0);
        }
    }
}

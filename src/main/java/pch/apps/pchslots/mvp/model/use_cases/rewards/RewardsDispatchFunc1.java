/*
 * Adapts one RxJava 1 Func1 object to any of six rewards mapping routines. It picks the routine
 * from the integer selector on each call and hands that routine both the captured Kotlin function
 * and the incoming value.
 */
package pch.apps.pchslots.mvp.model.use_cases.rewards;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class RewardsDispatchFunc1 implements Func1 {

    public final int selector;
    public final Function1 key;

    public RewardsDispatchFunc1(int selector, Function1 key) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object call(Object t) {
        // Selectors 0 to 4 each pick one routine. Any other value, including negatives, falls
        // through to mapDropDownResult, so an out-of-range selector is never rejected.
        switch (selector) {
            case 0: return RewardsDropDownUseCaseImpl$fetchContent$1.applyContentMapper(key, t);
            case 1: return FetchRewardsUrlUseCaseImpl.applyUrlMapper(key, t);
            case 2: return RewardsDropDownUseCaseImpl.mapDropDownContent(key, t);
            case 3: return RewardsDropDownUseCaseImpl.mapDropDownItems(key, t);
            case 4: return RewardsDropDownUseCaseImpl.mapDropDownState(key, t);
            default: return RewardsDropDownUseCaseImpl.mapDropDownResult(key, t);
        }
    }
}

/*
 * Routes each RxJava 2 Function.apply call to one of seven routines chosen by selector, forwarding
 * the captured Kotlin function with the input. The routines come from the
 * NotifyPrivacyManagerUpdate, SyncComplianceInfo, GetPendingGuestSellUserDataFlag and
 * GetSellUserDataFlag use cases.
 */
package pch.apps.pchslots.mvp.model.use_cases.user.donotsell;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class DoNotSellDispatchFunction implements Function {

    public final int selector;
    public final Function1 key;

    public DoNotSellDispatchFunction(int selector, Function1 key) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object apply(Object t) {
        // Selectors 0 to 5 each map to one routine. Selector 6 and every other value, negatives
        // included, go to SyncComplianceInfoUseCaseImpl.applySingleSourceFunction. That is a
        // different method from the same-named one on the sync$2 class that selector 1 uses.
        switch (selector) {
            case 0: return NotifyPrivacyManagerUpdateUseCaseImpl$notify$2.invokeSingleFlatMapper(key, t);
            case 1: return SyncComplianceInfoUseCaseImpl$sync$2.applySingleSourceFunction(key, t);
            case 2: return GetPendingGuestSellUserDataFlagUseCaseImpl.mapBoolean(key, t);
            case 3: return GetPendingGuestSellUserDataFlagUseCaseImpl.flatMapSingle(key, t);
            case 4: return GetSellUserDataFlagUseCaseImpl.invokeErrorHandler(key, t);
            case 5: return NotifyPrivacyManagerUpdateUseCaseImpl.invokeFlatMapper(key, t);
            default: return SyncComplianceInfoUseCaseImpl.applySingleSourceFunction(key, t);
        }
    }
}

package pch.apps.pchslots.mvp.model.use_cases.auth.registration;

import rx.functions.Func1;

/** Error handler that forwards a failure to one of the upgrade fallbacks, chosen by {@code kind}. */
public final class RegistrationErrorDispatcher implements Func1 {
    public final int kind;

    public RegistrationErrorDispatcher(int k) {
        kind = k;
    }

    @Override
    public final Object call(Object t) {
        switch (kind) {
            case 0:
                // t must be a Throwable or the cast throws; kind 0 gives the full-reg fallback,
                // anything else the mini-reg-plus one.
                return UpgradeToFullRegUseCaseImpl$upgrade$1.fallbackSingle((Throwable) t);
            default:
                return UpgradeToMiniRegPlusUseCaseImpl$upgrade$2.emptyOnError((Throwable) t);
        }
    }
}

/*
 * Holds one target object, used either as a Kotlin two-argument function or as the
 * GetVipStatusUseCaseImpl whose badge observable is built from a status.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar;

import kotlin.jvm.functions.Function2;

import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus;

import rx.functions.Func1;
import rx.functions.Func2;

public final class VipStatusFunc implements Func2, Func1 {
    /**
     * Its real type must match the method called, because each call casts it differently.
     */
    public final Object target;

    public VipStatusFunc(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object call(Object first, Object second) {
        // Throws ClassCastException if target is not a Function2.
        return ((Function2) this.target).invoke(first, second);
    }

    @Override
    public final Object call(Object value) {
        return GetVipStatusUseCaseImpl.buildBadgeStatusObservable((GetVipStatusUseCaseImpl) this.target, (VipBadgeStatus) value);
    }
}

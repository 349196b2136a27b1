/*
 * Wraps one captured value and exposes it through three functional interfaces. Each interface
 * method casts the value to the type its target routine needs, then forwards to a different
 * sign-in or token routine.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function4;

import kotlin.jvm.functions.Function2;

import pch.apps.pchslots.mvp.model.services.analytics.model.UserAttributionResult;

import rx.functions.Func1;

/**
 * Forwards to a lambda body, passing along the captured {@code wrappedValue}.
 */
public final class AttributionFunctionWrapper implements Func1, Function4, BiFunction {

    /**
     * The runtime type of this value decides which method works. It must be a Kotlin Function4 for
     * the four-argument apply, a Function2 for the two-argument apply, and a UserAttributionResult
     * for call. Any other method fails with ClassCastException.
     */
    public final Object wrappedValue;

    public AttributionFunctionWrapper(Object wrappedValue) {
        this.wrappedValue = wrappedValue;
    }

    @Override
    public Object apply(Object a, Object b, Object c, Object d) {
        return SetUpMAIDTokenUseCaseImpl.applyTokenGenerator((kotlin.jvm.functions.Function4) wrappedValue, a, b, c, d);
    }

    @Override
    public Object apply(Object a, Object b) {
        return SetUpMAIDTokenUseCaseImpl.applyTokenComparer((Function2) wrappedValue, a, b);
    }

    @Override
    public Object call(Object t) {
        // The incoming value must be a Throwable as well, or the cast fails.
        return AutoSignInUserUseCaseImpl$signInUserAttribution$1.createFailedAttributionSingle((UserAttributionResult) wrappedValue, (Throwable) t);
    }
}

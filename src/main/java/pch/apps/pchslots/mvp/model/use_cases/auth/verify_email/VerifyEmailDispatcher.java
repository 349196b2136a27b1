/*
 * Adapts one Kotlin Function1 for RxJava 1 call and RxJava 2 apply in the email verification flow,
 * passing the lambda and the value to a VerifyEmailUseCaseImpl helper.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.verify_email;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/** Single-argument mapper that forwards to one of several email verification helpers, chosen by {@code kind}. */
public final class VerifyEmailDispatcher implements Func1, Function {
    public final int kind;
    public final Function1 function;

    public VerifyEmailDispatcher(int k, Function1 f) {
        kind = k;
        function = f;
    }

    @Override
    public final Object apply(Object p0) {
        // apply ignores kind and always uses the single-source helper.
        return VerifyEmailUseCaseImpl.invokeAsSingleSource(function, p0);
    }

    @Override
    public final Object call(Object obj) {
        // Only 0 and 1 reach VerifyEmailUseCaseImpl$verify$1; any other value uses the outer
        // class's invokeAsSingle.
        switch (kind) {
            case 0:
                return VerifyEmailUseCaseImpl$verify$1.invokeAsSingle(function, obj);
            case 1:
                return VerifyEmailUseCaseImpl$verify$1.invokeAsString(function, obj);
            default:
                return VerifyEmailUseCaseImpl.invokeAsSingle(function, obj);
        }
    }
}

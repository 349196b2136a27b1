/*
 * Bridges a Kotlin Function1 to RxJava 1 Func1 and RxJava 2 Function for registration error
 * validation, forwarding the function and item to static helpers in
 * UserRegistrationErrorHandlerServiceImpl.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class ErrorValidationDispatcher implements Func1, Function {

    public final Function1 function;
    public final int kind;

    public ErrorValidationDispatcher(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Kind 1 runs applySingle; every other kind, including 0, runs applyValidationResult.
        switch (kind) {
            case 1:
                return UserRegistrationErrorHandlerServiceImpl.applySingle(function, obj);
            default:
                return UserRegistrationErrorHandlerServiceImpl.applyValidationResult(function, obj);
        }
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Kind is not consulted on the RxJava 2 path.
        return UserRegistrationErrorHandlerServiceImpl$validateError$2.applySingleSource(function, obj);
    }
}

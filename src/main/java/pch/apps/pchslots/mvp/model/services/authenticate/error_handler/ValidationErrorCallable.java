/*
 * Defers converting a stored error object until call runs, with kind choosing the expected error
 * type.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.error_handler;

import java.util.concurrent.Callable;

import pch.apps.pchslots.persistence.dao.authenticate.model.ValidationError;

public final class ValidationErrorCallable implements Callable {

    public final int kind;
    /**
     * Kept as Object and cast only inside call, so a value of the wrong type fails with
     * ClassCastException when called, not when built.
     */
    public final Object value;

    public ValidationErrorCallable(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        switch (kind) {
            case 0:
                // Written fully qualified because an unqualified Error would mean java.lang.Error.
                return UserRegistrationErrorHandlerServiceImpl$validateError$2$1.identity((pch.apps.pchslots.mvp.model.services.authenticate.error_handler.model.Error) value);
            default:
                return UserRegistrationErrorHandlerServiceImpl.mapValidationError((ValidationError) value);
        }
    }
}

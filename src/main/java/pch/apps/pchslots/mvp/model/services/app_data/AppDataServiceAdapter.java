/*
 * Holds an untyped target and a type and casts both target and input when called. As an Action1,
 * call() passes them to setTimeFlag. callFunction passes them to postProcessStep for type 0 and to
 * onErrorReturnProperties for any other type. The target must match the cast used, or a
 * ClassCastException is thrown.
 */
package pch.apps.pchslots.mvp.model.services.app_data;

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;

import rx.functions.Action1;
import rx.functions.Func1;

public final class AppDataServiceAdapter implements Action1 {

    public final int type;
    public final Object target;

    public AppDataServiceAdapter(Object obj, int i) {
        super();
        this.type = i;
        this.target = obj;
    }

    // Function side of this adapter, kept apart from Action1's call(Object) below, which has the same erasure.
    public final Object callFunction(Object p1) {
        Object obj;

        switch (this.type) {
            case 0:
                return AppDataServiceImpl.postProcessStep((AppDataServiceImpl) target, (AppLoadManager) p1);
            default:
                // For any type other than 0, target must be a ContentPathProperties and p1 a
                // Throwable.
                obj = AppDataServiceImpl$getPropertiesForContentPath$1.onErrorReturnProperties((AppDataService.ContentPathProperties) target, (Throwable) p1);
                return obj;
        }
    }

    @Override
    public final void call(Object p1) {
        // Casts target to AppDataServiceImpl whatever the type, so it can only be used as an
        // Action1 when built with that target.
        AppDataServiceImpl.setTimeFlag((AppDataServiceImpl)target, (AppLoadManager)p1);
    }
}

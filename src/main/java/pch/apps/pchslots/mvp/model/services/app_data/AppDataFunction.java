/*
 * Adapts a Kotlin Function1 to an RxJava 1 Func1 by handing the function and the input to one of
 * thirteen static helpers, chosen by the type fixed at construction. Types 0 to 3 go to helpers in
 * the _getAppLoadManager classes, and type 4 goes to getPropertiesForContentPath. Types 5 to 11
 * and the default go to AppDataServiceImpl. The helper's return value becomes call's result.
 */
package pch.apps.pchslots.mvp.model.services.app_data;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class AppDataFunction implements Func1 {

    public final int type;
    public final Function1 function;

    public AppDataFunction(int i, Function1 function) {
        super();
        this.type = i;
        this.function = function;
    }

    @Override
    public final Object call(Object p1) {
        // Types 0 to 2 all use the $1 class but different mappers, while type 3 uses the $2
        // class's invokeObservableMapper, so the two must not be swapped.
        switch (this.type) {
            case 0:
                return AppDataServiceImpl$_getAppLoadManager$1.invokeObservableMapper(function, p1);
            case 1:
                return AppDataServiceImpl$_getAppLoadManager$1.invokeSingleMapper(function, p1);
            case 2:
                return AppDataServiceImpl$_getAppLoadManager$1.invokeAppLoadManagerMapper(function, p1);
            case 3:
                return AppDataServiceImpl$_getAppLoadManager$2.invokeObservableMapper(function, p1);
            case 4:
                return AppDataServiceImpl$getPropertiesForContentPath$1.invokePairMapper(function, p1);
            case 5:
                return AppDataServiceImpl.invokeAppLoadObservable(function, p1);
            case 6:
                return AppDataServiceImpl.invokeAppLoadResultObservable(function, p1);
            case 7:
                return AppDataServiceImpl.invokePropertySingle(function, p1);
            case 8:
                return AppDataServiceImpl.invokeContentPathFilter(function, p1);
            case 9:
                return AppDataServiceImpl.invokePropertyType(function, p1);
            case 10:
                return AppDataServiceImpl.invokePropertyValue(function, p1);
            case 11:
                return AppDataServiceImpl.invokeRewardsObservable(function, p1);
            // Any type not matched above, 12 or otherwise, goes to invokeRewardsConfiguration.
            default:
                return AppDataServiceImpl.invokeRewardsConfiguration(function, p1);
        }
    }
}

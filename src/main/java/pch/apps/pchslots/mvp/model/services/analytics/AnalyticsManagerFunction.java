/*
 * Wraps a Kotlin Function1 so that it can serve as both an RxJava 2 Function, through apply, and
 * an RxJava 1 Func1, through call. call ignores type and always passes the function and its input
 * to applyGoogleAdvertiserId. apply chooses its target by type.
 */
package pch.apps.pchslots.mvp.model.services.analytics;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class AnalyticsManagerFunction
        implements Function,
        Func1 {

    public final int type;
    public final Function1 function;


    public AnalyticsManagerFunction(int i, Function1 function1) {
        super();
        this.type = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object p1) {
        return AnalyticsManagerEngineImpl.applyGoogleAdvertiserId(function, p1);
    }

    @Override
    public final Object apply(Object p1) {
        // Type 0 goes to applyFlatMapStep, type 1 to applyResumeStep, and any other value calls
        // invokeFunction1 directly.
        switch (this.type) {
            case 0:
                return UserAttributionServiceImpl$requestUserInformation$1.applyFlatMapStep(function, p1);
            case 1:
                return UserAttributionServiceImpl$requestUserInformation$1.applyResumeStep(function, p1);
            default:
                return UserAttributionServiceImpl.invokeFunction1(function, p1);
        }
    }
}

/*
 * Wraps an AnalyticsManagerEngineImpl in a Callable: type 0 runs runPreInitAnalytics and any other
 * value runs fetchAAId. Whatever that static method returns is passed back to the caller of
 * call().
 */
package pch.apps.pchslots.mvp.model.services.analytics;

import java.util.concurrent.Callable;

public final class AnalyticsManagerCallable implements Callable {

    public final int type;
    public final AnalyticsManagerEngineImpl manager;

    public AnalyticsManagerCallable(AnalyticsManagerEngineImpl analyticsManagerEngineImpl, int i) {
        super();
        this.type = i;
        this.manager = analyticsManagerEngineImpl;
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return AnalyticsManagerEngineImpl.runPreInitAnalytics(manager);
            default:
                return AnalyticsManagerEngineImpl.fetchAAId(manager);
        }
    }
}

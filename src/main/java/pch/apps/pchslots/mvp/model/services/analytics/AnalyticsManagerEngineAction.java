/*
 * Wraps an AnalyticsManagerEngineImpl in an RxJava Action whose run() calls
 * runDeleteAnalyticsSessionData on it; it holds no other state.
 */
package pch.apps.pchslots.mvp.model.services.analytics;

import io.reactivex.functions.Action;

public final class AnalyticsManagerEngineAction
        implements Action {

    public final AnalyticsManagerEngineImpl manager;

    public AnalyticsManagerEngineAction(AnalyticsManagerEngineImpl analyticsManagerEngineImpl) {
        super();
        this.manager = analyticsManagerEngineImpl;
    }

    @Override
    public final void run() {
        AnalyticsManagerEngineImpl.runDeleteAnalyticsSessionData(manager);
    }
}

/*
 * Keeps a single shared BehaviorSubject-backed channel for refresh events of an hourly or midnight
 * kind. Posting and subscribing go through the public eventBus field, since this class adds no
 * dispatch or subscribe helpers.
 */
package pch.apps.pchslots.eventbus;

import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class AppRefreshEventBus{
    public static AppRefreshEventBus instance = null;
    public final EventBus<AppRefreshEvent> eventBus = new EventBus<>(BehaviorSubject.create());


    public static synchronized AppRefreshEventBus getInstance() {
        if (null == instance) {
            Timber.tag("EVENT_BUS_APP_REFRESH").d("Creating new AppRefreshEventBus");
            instance = new AppRefreshEventBus();
        }
        return instance;
    }

    public static class AppRefreshEvent{
        public enum RefreshType{
            HOURLY_REFRESH,
            MID_NITE_REFRESH,
            NONE,
        }

        public final RefreshType type;
        /**
         * Because a BehaviorSubject replays its latest event to new subscribers, this mutable flag
         * lets each one see whether an earlier receiver already consumed it.
         */
        public boolean isConsumed;

        public AppRefreshEvent(RefreshType type){
            this.type = type;
            isConsumed = false;
        }
    }
}

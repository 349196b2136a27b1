/*
 * Wraps a fixed event, tag and EventHandler as an EventsTimerManager.TimeEventObserver;
 * onTimeEvent forwards straight to the handler, so callers can subscribe without writing a full
 * observer class.
 */
package pch.apps.pchslots.services.timer;

/**
 * A simplified class for creating {@link EventsTimerManager.TimeEventObserver} instances
 */
public class TimeEventObserverImpl implements EventsTimerManager.TimeEventObserver {

    public interface EventHandler {
        void handleEvent();
    }

    public final EventsTimerManager.TimeEvent event;
    public final String tag;
    public final EventHandler handler;

    public TimeEventObserverImpl(EventsTimerManager.TimeEvent event, String tag, EventHandler handler) {
        this.event = event;
        this.tag = tag;
        this.handler = handler;
    }

    @Override
    public final void onTimeEvent() {

        // There is no null check, so the handler given to the constructor must be non-null before
        // any event fires.
        handler.handleEvent();
    }

    @Override
    public final String getTag() {
        return tag;
    }

    @Override
    public final EventsTimerManager.TimeEvent getEvent() {
        return event;
    }
}

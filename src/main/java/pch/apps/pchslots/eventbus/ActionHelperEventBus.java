/*
 * Holds one shared event channel for action-helper results. Callers post an ActionHelperEvent
 * through dispatchEvent, which logs the type and the requester argument before posting. Receivers
 * get the underlying subject from subscribe. The subject is a BehaviorSubject, so a subscriber
 * that arrives after a post still receives the most recent event.
 */
package pch.apps.pchslots.eventbus;

import rx.subjects.BehaviorSubject;
import rx.subjects.Subject;

import timber.log.Timber;

public class ActionHelperEventBus {
    public static ActionHelperEventBus instance = null;
    /**
     * With BehaviorSubject.create() there is no initial value, so subscribers get nothing until
     * the first post, and then the latest event on subscribing.
     */
    public final EventBus<ActionHelperEvent> eventBus = new EventBus<>(BehaviorSubject.create());

    public static synchronized ActionHelperEventBus getInstance() {
        if (null == instance) {
            Timber.tag("EVENT_BUS_ACTION_HELPER").d("Creating new ActionHelperEventBus");
            instance = new ActionHelperEventBus();
        }
        return instance;
    }

    public final void dispatchEvent(ActionHelperEvent event, String requester) {
        Timber.tag("EVENT_BUS_ACTION_HELPER").d("dispatchEvent  %s, requester : %s", event.type, requester);
        eventBus.post(event);
    }

    /**
     * Returns the subject itself rather than an Observable view of it, so callers could also push
     * events directly with onNext.
     */
    public final Subject<ActionHelperEvent, ActionHelperEvent> subscribe() {
        Timber.tag("EVENT_BUS_ACTION_HELPER").d("subscribeToEvent  ActionHelperEventBus");
        return eventBus.subject;
    }

    public static class ActionHelperEvent {
        public enum ActionHelperEventType {
            CONTENT_PATH_DONE,
            PENDING_CONTENT_PATH_DONE,
            ACTION_ERROR,
            ACTION_ALREADY_PLAYED,
            NONE,
            BACK,
            CP_RESET,
        }

        public final ActionHelperEventType type;
        public final String requester;
        /**
         * A replayed event is the same object each time, so a handled flag set by one receiver is
         * seen by every later receiver of that instance.
         */
        public boolean handled = false;

        public ActionHelperEvent(ActionHelperEventType type) {
            this.type = type;
            requester = "";
        }

        public ActionHelperEvent(ActionHelperEventType type, String requester) {
            this.type = type;
            this.requester = requester;
        }
    }
}

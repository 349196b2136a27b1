/*
 * Shares one BehaviorSubject channel carrying ENABLE or DISABLE for a black mask. dispatchEvent
 * logs the state with its requester and posts it, and a late subscriber still receives the last
 * posted state.
 */
package pch.apps.pchslots.eventbus;

import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class ViewTransitionEventBus {
    public static ViewTransitionEventBus instance = null;
    public final EventBus<BlackMaskState> eventBus = new EventBus<>(BehaviorSubject.create());

    public static synchronized ViewTransitionEventBus getInstance() {
        if (null == instance) {
            Timber.tag("EVENT_BUS_VTRANS").d("Creating new ViewTransitionEventBus");
            instance = new ViewTransitionEventBus();
        }
        return instance;
    }

    public final void dispatchEvent(BlackMaskState event, String requester) {
        Timber.tag("EVENT_BUS_VTRANS").d("dispatchEvent %s, requester : %s", event, requester);
        eventBus.post(event);
    }

    public enum BlackMaskState {
        ENABLE,
        DISABLE
    }
}

/*
 * Provides a shared channel for ad events built on a UnicastSubject. dispatchEvent logs each event
 * with its requester and posts it to that subject.
 */
package pch.apps.pchslots.eventbus.ad;

import pch.apps.pchslots.eventbus.EventBus;

import rx.subjects.UnicastSubject;

import actions.NoOpAction;

import timber.log.Timber;

public class AdHelperEventBus {
    public static AdHelperEventBus instance = null;
    public final EventBus<AdEvent> eventBus;

    public AdHelperEventBus() {
        // A UnicastSubject accepts only one subscriber and buffers events posted before it
        // subscribes, unlike the BehaviorSubject buses that replay only the latest event.
        eventBus = new EventBus<>(UnicastSubject.create(5, new NoOpAction(1)));
    }

    public static synchronized AdHelperEventBus getInstance() {
        if (null == instance) {
            Timber.tag("AdHelperEventBus").d("Creating new AdHelperEventBus");
            instance = new AdHelperEventBus();
        }
        return instance;
    }

    public final void dispatchEvent(AdEvent event, String requester) {
        Timber.tag("AdHelperEventBus").d("dispatchEvent  %s, requester : %s", event.toString(), requester);
        eventBus.post(event);
    }
}

package pch.apps.pchslots.eventbus.slot_machine;

import pch.apps.pchslots.eventbus.EventBus;

import rx.subjects.UnicastSubject;

import actions.NoOpAction;

import timber.log.Timber;

public class SlotsMachineEventBus {
    public static SlotsMachineEventBus instance = null;
    public final EventBus<SlotMachineEvent> eventBus;

    public SlotsMachineEventBus() {
        // Single-subscriber UnicastSubject: events posted before its subscriber, a machine's
        // presenter, arrives wait in the buffer; when it leaves, NoOpAction(2) drops this bus.
        eventBus = new EventBus<>(UnicastSubject.create(2, new NoOpAction(2)));
    }

    public static synchronized SlotsMachineEventBus getInstance() {
        if (null == instance) {
            String className = SlotsMachineEventBus.class.getSimpleName();
            Timber.tag(className).d("Creating new %s", className);
            instance = new SlotsMachineEventBus();
        }
        return instance;
    }
}

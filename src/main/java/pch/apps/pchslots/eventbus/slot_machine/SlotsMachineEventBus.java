package pch.apps.pchslots.eventbus.slot_machine;

import pch.apps.pchslots.eventbus.EventBus;

import rx.subjects.UnicastSubject;

import actions.NoOpAction;

import timber.log.Timber;

public class SlotsMachineEventBus {
    public static SlotsMachineEventBus instance = null;
    public final EventBus<SlotMachineEvent> eventBus;

    public SlotsMachineEventBus() {
        // Single-subscriber UnicastSubject: a second subscriber receives an error instead of
        // events. Events posted before the first subscriber arrives wait in the buffer.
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

/*
 * Declares a shared BehaviorSubject channel whose only event, DISMISSED, is replayed to any
 * subscriber that arrives after it was posted.
 */
package pch.apps.pchslots.eventbus.slot_machine;

import pch.apps.pchslots.eventbus.EventBus;

import rx.subjects.BehaviorSubject;

public class SlotsWinDialogEventBus {
    public static SlotsWinDialogEventBus instance = null;
    public final EventBus<SlotsWinDialogEvent> eventBus = new EventBus<>(BehaviorSubject.create());

    public enum SlotsWinDialogEvent {
        DISMISSED,
    }
}

/*
 * Thin wrapper that posts any subtype of T to the Subject it was built with.
 */
package pch.apps.pchslots.eventbus;

import rx.subjects.Subject;

public class EventBus<T>{
    public final Subject<T, T> subject;

    public EventBus(Subject<T, T> subject) {
        this.subject = subject;
    }

    public final <E extends T> void post(E event){
        subject.onNext(event);
    }
}

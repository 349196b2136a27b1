/*
 * Runs one of two deferred tasks when called, choosing by selector and casting the untyped key to
 * the type that task needs.
 */
package pch.apps.pchslots.mvp.model.use_cases.session;

import android.app.Application;

import java.util.concurrent.Callable;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class SessionDispatchCallable implements Callable {

    public final int selector;
    public final Object key;

    /**
     * Takes key before selector, the reverse order of the other dispatchers' constructors.
     */
    public SessionDispatchCallable(Object key, int selector) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object call() {
        // Selector 0 needs key to be an Application, and any other value needs a String. A
        // mismatched key fails with ClassCastException only when call runs, not at construction.
        switch (selector) {
            case 0: return GetLibraryVersionsUtil.DefaultImpls.fetchLibraryVersions((Application) key);
            default: return TrackSessionPopUpUseCaseImpl.resolveModalType((String) key);
        }
    }
}

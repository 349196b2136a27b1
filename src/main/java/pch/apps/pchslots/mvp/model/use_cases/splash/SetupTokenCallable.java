/*
 * Provides a Callable that takes no input and, when called, runs one of two token-setup logging
 * routines picked by selector.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash;

import java.util.concurrent.Callable;

/**
 * Forwards to the lambda body chosen by {@code selector}.
 */
public final class SetupTokenCallable implements Callable {

    public final int selector;

    public SetupTokenCallable(int selector) {
        this.selector = selector;
    }

    @Override
    public Object call() {
        // Only 0 selects logTokenStillValid; any other value runs logGenerationFailure.
        switch (selector) {
            case 0: return SetUpMAIDTokenUseCaseImpl$setup$2.logTokenStillValid();
            default: return SetUpMAIDTokenUseCaseImpl$setup$2$1$1.logGenerationFailure();
        }
    }
}

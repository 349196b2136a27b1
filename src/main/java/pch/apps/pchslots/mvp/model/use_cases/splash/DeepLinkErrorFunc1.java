/*
 * Supplies an RxJava 1 Func1 that turns an incoming Throwable into one of two deep-link sign-in
 * error results, chosen by selector.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash;

import rx.functions.Func1;

/**
 * Forwards to the lambda body chosen by {@code selector}.
 */
public final class DeepLinkErrorFunc1 implements Func1 {

    public final int selector;

    public DeepLinkErrorFunc1(int selector) {
        this.selector = selector;
    }

    @Override
    public Object call(Object t) {
        // Selector 0 uses createErrorSingle, and every other value uses createErrorSingleAlt. An
        // input that is not a Throwable fails the cast.
        switch (selector) {
            case 0: return AutoSignInUserUseCaseImpl$signInWithDeepLinkData$1.createErrorSingle((Throwable) t);
            default: return AutoSignInUserUseCaseImpl$signInWithDeepLinkData$1.createErrorSingleAlt((Throwable) t);
        }
    }
}

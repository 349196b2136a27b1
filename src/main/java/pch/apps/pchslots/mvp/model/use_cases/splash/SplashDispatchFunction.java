/*
 * Carries one selector and one captured Kotlin function and forwards to sign-in or token-setup
 * routines through two entry points, RxJava 1 Func1.call and RxJava 2 Function.apply. The two
 * switches list different selector sets. A selector therefore reaches its intended routine only
 * through the interface it was meant for, and the other method's default branch catches it
 * instead.
 */
package pch.apps.pchslots.mvp.model.use_cases.splash;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/**
 * Forwards to the lambda body chosen by {@code selector}, passing along {@code key}.
 */
public final class SplashDispatchFunction implements Function, Func1 {

    /**
     * Selectors 1 to 4 and 7 to 9 are listed in call, and 0, 5, 6, 10 and 12 to 14 are listed in
     * apply. Selector 11 appears in neither switch.
     */
    public final int selector;
    public final Function1 key;

    public SplashDispatchFunction(int selector, Function1 key) {
        this.selector = selector;
        this.key = key;
    }

    @Override
    public Object call(Object t) {
        // For example, selector 5 is not listed here, so passed to call it runs
        // applySignInUserAttribution instead of the result mapper it reaches through apply.
        switch (selector) {
            case 1: return AutoSignInUserUseCaseImpl$signInCachedSession$1.applyInvokeAuthString(key, t);
            case 2: return AutoSignInUserUseCaseImpl$signInUserAttribution$1.applyInvokeAuthResult(key, t);
            case 3: return AutoSignInUserUseCaseImpl$signInWithDeepLinkData$1.applyInvokeDeepLinkResult(key, t);
            case 4: return AutoSignInUserUseCaseImpl$signInWithDeepLinkData$1.applyDeepLinkResult(key, t);
            case 7: return AutoSignInUserUseCaseImpl.applySignInDeepLinkCredentials(key, t);
            case 8: return AutoSignInUserUseCaseImpl.applySignInWithDeepLinkData(key, t);
            case 9: return AutoSignInUserUseCaseImpl.applySignInCachedSession(key, t);
            default: return AutoSignInUserUseCaseImpl.applySignInUserAttribution(key, t);
        }
    }

    @Override
    public Object apply(Object t) {
        // Any selector not listed, including 11 and those handled only by call, reaches
        // applyTokenMapper.
        switch (selector) {
            case 0: return AutoSignInUserUseCaseImpl$execute$2.applyInvokeResult(key, t);
            case 5: return SetUpMAIDTokenUseCaseImpl$setup$2.applyResultMapper(key, t);
            case 6: return SetUpMAIDTokenUseCaseImpl$setup$2$1.applyCompletableMapper(key, t);
            case 10: return AutoSignInUserUseCaseImpl.applyProcessAuthResult(key, t);
            case 12: return AutoSignInUserUseCaseImpl.applySignInMapper(key, t);
            case 13: return AutoSignInUserUseCaseImpl.applySignInFlatMapper(key, t);
            case 14: return SetUpMAIDTokenUseCaseImpl.applyUserIdMapper(key, t);
            default: return SetUpMAIDTokenUseCaseImpl.applyTokenMapper(key, t);
        }
    }
}

/*
 * Adapts a Kotlin Function1 to RxJava 2 Function and RxJava 1 Func1, so session streams of either
 * library can run a mapping helper from SessionServiceImpl. Construction fixes a kind and the
 * function. Apply or call then switches on kind and returns what the chosen static helper yields
 * for the function and the incoming item. Kinds 0 to 27 are split between the two methods with no
 * overlap: 0, 12, 19 and 21 belong to apply and the rest to call.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

// Shared lambda adapter; kind selects which body runs.
public final class SessionLambdaDispatcher implements Function, Func1 {

    /**
     * Passed through as the helpers' first argument and never called directly here.
     */
    public final Function1 function;
    /**
     * Decides the branch for the lifetime of the instance.
     */
    public final int kind;

    /**
     * Kind comes first, then the function.
     */
    public SessionLambdaDispatcher(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Only four kinds are mapped on the RxJava 2 path; for example, kind 5 arriving here runs
        // mapFallbackResult instead of mapLocaleResult.
        switch (kind) {
            case 0:
                return SessionServiceImpl.mapTokenValue(function, obj);
            case 12:
                return SessionServiceImpl.mapRecordResult(function, obj);
            case 19:
                return SessionServiceImpl.mapJsonResult(function, obj);
            case 21:
                return SessionServiceImpl.mapSelectionResult(function, obj);
            default:
                return SessionServiceImpl.mapFallbackResult(function, obj);
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Covers every kind from 1 to 27 except the four handled by apply; those four, and any
        // number outside 0 to 27, fall to mapDefaultResult.
        switch (kind) {
            case 1:
                return SessionServiceImpl.mapOptInResult(function, obj);
            case 2:
                return SessionServiceImpl.mapEmailResult(function, obj);
            case 3:
                return SessionServiceImpl.mapPasswordResult(function, obj);
            case 4:
                return SessionServiceImpl.mapDeviceInfo(function, obj);
            case 5:
                return SessionServiceImpl.mapLocaleResult(function, obj);
            case 6:
                return SessionServiceImpl.mapVerifiedUser(function, obj);
            case 7:
                return SessionServiceImpl.mapSessionError(function, obj);
            case 8:
                return SessionServiceImpl.mapRefreshResult(function, obj);
            case 9:
                return SessionServiceImpl.mapPreferences(function, obj);
            case 10:
                return SessionServiceImpl.mapSubscription(function, obj);
            case 11:
                return SessionServiceImpl.mapPlanDetails(function, obj);
            case 13:
                return SessionServiceImpl.mapOfferResult(function, obj);
            case 14:
                return SessionServiceImpl.mapTimeoutResult(function, obj);
            case 15:
                return SessionServiceImpl.mapCookieResult(function, obj);
            case 16:
                return SessionServiceImpl.mapAddressResult(function, obj);
            case 17:
                return SessionServiceImpl.mapRetryResult(function, obj);
            case 18:
                return SessionServiceImpl.mapSyncResult(function, obj);
            case 20:
                return SessionServiceImpl.mapCleanupResult(function, obj);
            case 22:
                return SessionServiceImpl.mapBackupResult(function, obj);
            case 23:
                return SessionServiceImpl.mapGuestSession(function, obj);
            case 24:
                return SessionServiceImpl.mapHeaderResult(function, obj);
            case 25:
                return SessionServiceImpl.mapExpiryResult(function, obj);
            case 26:
                return SessionServiceImpl.mapEventResult(function, obj);
            case 27:
                return SessionServiceImpl.mapLogoutResult(function, obj);
            default:
                return SessionServiceImpl.mapDefaultResult(function, obj);
        }
    }
}

/*
 * Routes RxJava 1 and RxJava 2 callbacks to static helpers in the session and auth-token services,
 * carrying a Kotlin Function1 along. Each instance is built with a fixed kind and function.
 * Whichever interface method the stream invokes (apply, call or accept) switches on kind, forwards
 * the function and the incoming item to one helper, and returns that helper's result. The kind
 * numbers form one scheme across the three methods: each listed number appears in only one switch,
 * and a kind the invoked method does not list goes to that method's default helper.
 */
package pch.apps.pchslots.mvp.model.services.authenticate;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

// Shared lambda adapter; kind selects which body runs.
public final class AuthSessionDispatcher implements Func1, Function, Consumer {

    /**
     * Handed unchanged as the first argument to every helper; the dispatcher never invokes it
     * itself.
     */
    public final Function1 function;
    /**
     * Fixed at construction, so one instance always takes the same branch of a given method.
     */
    public final int kind;

    /**
     * Takes kind first and the function second, the reverse of SessionCombiner's constructor.
     */
    public AuthSessionDispatcher(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Kind 14 has no case in any switch, so here it lands in applySessionMapper, as does any
        // call-only kind such as 3.
        switch (kind) {
            case 0:
                return AuthTokenServiceImpl$generateASAuthToken$1.applySingleMapper(function, obj);
            case 1:
                return AuthTokenServiceImpl$generateASAuthToken$1$1.applySingleMapper(function, obj);
            case 2:
                return SessionServiceImpl$addPasswordNoEmail$1.applyFunction(function, obj);
            case 6:
                return SessionServiceImpl$forgotPassword$1.applyUnit(function, obj);
            case 13:
                return SessionServiceImpl$setPasswordNoEmail$1.applyResult(function, obj);
            case 16:
                return AuthTokenServiceImpl.applySingleMapper(function, obj);
            case 20:
                return SessionServiceImpl.mapSessionToken(function, obj);
            case 26:
                return SessionServiceImpl.mapAuthToken(function, obj);
            default:
                return SessionServiceImpl.applySessionMapper(function, obj);
        }
    }

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        // Kinds 0, 1, 2, 6, 7, 13, 14, 16, 20 and 26 have no case here, so reaching call with one
        // of them runs mapFallbackSession.
        switch (kind) {
            case 3:
                return SessionServiceImpl$authenticateUser$1.applySingle(function, obj);
            case 4:
                return SessionServiceImpl$authenticateUser$1$1.applySingle(function, obj);
            case 5:
                return SessionServiceImpl$authenticateUser$1$1.applyCompletable(function, obj);
            case 8:
                return SessionServiceImpl$getUserType$1.invokeFunction1(function, obj);
            case 9:
                return SessionServiceImpl$getUserType$1$1.invokeFunction1(function, obj);
            case 10:
                return SessionServiceImpl$getUserTypeCached$1.invokeFunction1(function, obj);
            case 11:
                return SessionServiceImpl$setAnalyticsUserData$1.flatMapCredentials(function, obj);
            case 12:
                return SessionServiceImpl$setAnalyticsUserData$1$userCloudData$1.mapPair(function, obj);
            case 15:
                return SessionServiceImpl$setUserAttributionUserData$1.mapToFirstName(function, obj);
            case 17:
                return SessionServiceImpl.mapSessionResult(function, obj);
            case 18:
                return SessionServiceImpl.mapUserType(function, obj);
            case 19:
                return SessionServiceImpl.mapAuthResponse(function, obj);
            case 21:
                return SessionServiceImpl.mapCredentials(function, obj);
            case 22:
                return SessionServiceImpl.mapAccountStatus(function, obj);
            case 23:
                return SessionServiceImpl.mapLoginResult(function, obj);
            case 24:
                return SessionServiceImpl.mapRegistrationResult(function, obj);
            case 25:
                return SessionServiceImpl.mapUserProfile(function, obj);
            default:
                return SessionServiceImpl.mapFallbackSession(function, obj);
        }
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // Only kind 7 has its own case; every other kind, including those meant for apply or call,
        // runs the setPasswordNoEmail consume helper, and nothing is returned to the stream.
        switch (kind) {
            case 7:
                SessionServiceImpl$forgotPassword$1.applyConsumer(function, obj);
                return;
            default:
                SessionServiceImpl$setPasswordNoEmail$1.consume(function, obj);
                return;
        }
    }
}

/*
 * Adapts one Kotlin Function1 for both RxJava 1 (call) and RxJava 2 (apply) operators in the
 * registration and upgrade flows. Each call forwards the lambda and the value to a static helper
 * on a registration use case, selected by kind, and returns that helper's result untouched. kind
 * and function are fixed at construction.
 */
package pch.apps.pchslots.mvp.model.use_cases.auth.registration;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/** Single-argument mapper that forwards to one of several registration helpers, chosen by {@code kind}. */
public final class RegistrationDispatcher implements Func1, Function {
    /**
     * Selects the helper in call; apply never reads it.
     */
    public final int kind;
    /**
     * The lambda that every helper receives; the dispatcher never invokes it itself.
     */
    public final Function1 function;

    public RegistrationDispatcher(int k, Function1 f) {
        kind = k;
        function = f;
    }

    @Override
    public final Object apply(Object p0) {
        // apply ignores kind, so every instance used as an RxJava 2 Function goes to the same
        // completable-source helper, whatever value it was built with.
        return UpgradeToFullRegUseCaseImpl$processSubscriptionData$1.invokeAsCompletableSource(function, p0);
    }

    @Override
    public final Object call(Object obj) {
        // Cases 0 to 4 route to the MiniRegPlusUseCaseImpl$register$1 helpers, 6 to 15 to the
        // nested upgrade and tries helpers, and 16 to 27 to the top-level use case classes and
        // ValidateResponse.DefaultImpls. There is no case 5, so kind 5, like 28 or a negative
        // value, reaches VerificationPstsupTriesUseCaseImpl.mapToObservable.
        switch (kind) {
            case 0:
                return MiniRegPlusUseCaseImpl$register$1.applyObservableFunction(function, obj);
            case 1:
                return MiniRegPlusUseCaseImpl$register$1$1.flatMapSessionCheck(function, obj);
            case 2:
                return MiniRegPlusUseCaseImpl$register$1$1.flatMapValidation(function, obj);
            case 3:
                return MiniRegPlusUseCaseImpl$register$1$1.flatMapAppLoad(function, obj);
            case 4:
                return MiniRegPlusUseCaseImpl$register$1$1.mapToMiniRegPlusResult(function, obj);
            case 6:
                return UpgradeToFullRegUseCaseImpl$upgrade$2.invokeAsObservable(function, obj);
            case 7:
                return UpgradeToFullRegUseCaseImpl$upgrade$2$1.invokeAsObservable(function, obj);
            case 8:
                return UpgradeToFullRegUseCaseImpl$upgrade$2$1$1.invokeAsCompletable(function, obj);
            case 9:
                return UpgradeToFullRegUseCaseImpl$upgrade$2$1$1.invokeAsObservable(function, obj);
            case 10:
                return UpgradeToFullRegUseCaseImpl$upgrade$2$1$1.invokeAsUpgradeAccountResult(function, obj);
            case 11:
                return UpgradeToMiniRegPlusUseCaseImpl$upgrade$3.invokeForObservable(function, obj);
            case 12:
                return UpgradeToMiniRegPlusUseCaseImpl$upgrade$3$1.invokeForObservable(function, obj);
            case 13:
                return UpgradeToMiniRegPlusUseCaseImpl$upgrade$3$1$1.invokeForObservable(function, obj);
            case 14:
                return UpgradeToMiniRegPlusUseCaseImpl$upgrade$3$1$1.invokeForResult(function, obj);
            case 15:
                return VerificationPstsupTriesUseCaseImpl$hasReachedNumberOfTries$2.mapToBoolean(function, obj);
            case 16:
                return InitFullRegUpgradeUseCaseImpl.mapToEmail(function, obj);
            case 17:
                return InitVerifyEmailUseCaseImpl.mapToString(function, obj);
            case 18:
                return InitVerifyEmailUseCaseImpl.mapToObservable(function, obj);
            case 19:
                return MiniRegPlusUseCaseImpl.applyRegisterFunction(function, obj);
            case 20:
                return UpgradeToFullRegUseCaseImpl.invokeAsSingle(function, obj);
            case 21:
                return UpgradeToFullRegUseCaseImpl.invokeAsObservable(function, obj);
            case 22:
                return UpgradeToFullRegUseCaseImpl.invokeAsCompletable(function, obj);
            case 23:
                return UpgradeToMiniRegPlusUseCaseImpl.invokeForBoolean(function, obj);
            case 24:
                return UpgradeToMiniRegPlusUseCaseImpl.invokeForSingle(function, obj);
            case 25:
                return UpgradeToMiniRegPlusUseCaseImpl.invokeForObservable(function, obj);
            case 26:
                return ValidateResponse.DefaultImpls.invokeForObservable(function, obj);
            case 27:
                return VerificationPstsupTriesUseCaseImpl.mapToInteger(function, obj);
            default:
                // An unlisted kind therefore raises no error here; it returns whatever this helper
                // produces for the given lambda and value.
                return VerificationPstsupTriesUseCaseImpl.mapToObservable(function, obj);
        }
    }
}

/*
 * Adapts a Kotlin Function1 to RxJava 2 Function for registration flows. Kind picks one static
 * helper, for registering a MiniRegPlus user, upgrading to full registration, upgrading to
 * MiniRegPlus, or verifying email.
 */
package pch.apps.pchslots.mvp.model.services.authenticate.registration;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class RegistrationDispatcher implements Function {

    public final Function1 function;
    public final int kind;

    public RegistrationDispatcher(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        // Kinds 0 to 2 use the invokeMappedResult helpers of the registerMiniRegPlusUser,
        // upgradeToFullReg and upgradeToMiniRegPlus classes, and 3 to 5 the
        // RegistrationServiceImpl ones; any other value, such as 6, runs
        // applyRegisterMiniRegPlusUser.
        switch (kind) {
            case 0:
                return RegistrationServiceImpl$registerMiniRegPlusUser$1.invokeMappedResult(function, obj);
            case 1:
                return RegistrationServiceImpl$upgradeToFullReg$1.invokeMappedResult(function, obj);
            case 2:
                return RegistrationServiceImpl$upgradeToMiniRegPlus$1.invokeMappedResult(function, obj);
            case 3:
                return RegistrationServiceImpl.applyUpgradeToMiniRegPlus(function, obj);
            case 4:
                return RegistrationServiceImpl.applyUpgradeToFullReg(function, obj);
            case 5:
                return RegistrationServiceImpl.applyVerifyEmail(function, obj);
            default:
                return RegistrationServiceImpl.applyRegisterMiniRegPlusUser(function, obj);
        }
    }
}

/*
 * Wraps a Kotlin function for the nav bar click and user-detail use cases, serving RxJava 1
 * through call and RxJava 2 through apply. Kind is fixed at construction and chooses which static
 * helper gets the function and value. call matches kinds 0 to 6 and 9, apply matches 7, and each
 * method has a default for the rest.
 */
package pch.apps.pchslots.mvp.model.use_cases.nav_bar;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

public final class NavIconClickFunc implements Func1, Function {
    public final int kind;
    public final Function1 function;

    public NavIconClickFunc(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object call(Object value) {
        // Kinds 7 and 8 have no case here and reach invokeFetchInitials, as do values below 0 or
        // above 9.
        switch (this.kind) {
            case 0:
                return LevelIconClickUseCaseImpl$onClickEvent$1.invokeNavBarLevelLambda0(this.function, value);
            case 1:
                return LevelIconClickUseCaseImpl.invokeOnClickEventLambda0(this.function, value);
            case 2:
                return LevelIconClickUseCaseImpl.invokeUserDetailsLambda1(this.function, value);
            case 3:
                return LevelIconClickUseCaseImpl.invokeUserDetailsLambda2(this.function, value);
            case 4:
                return NavBarFetchUserDetailsUseCaseImpl.invokeUserDetailsCachedLambda0(this.function, value);
            case 5:
                return NavBarFetchUserDetailsUseCaseImpl.invokeUserDetailsCachedLambda1(this.function, value);
            case 6:
                return RewardsIconClickUseCaseImpl.invokeOnClickEvent(this.function, value);
            case 9:
                return VipIconClickUseCaseImpl.invokeOnClickEvent(this.function, value);
            default:
                return VipIconClickUseCaseImpl.invokeFetchInitials(this.function, value);
        }
    }

    @Override
    public final Object apply(Object value) {
        // Only 7 is matched; every other kind, including those handled in call, reaches the
        // hamburger menu tap helper.
        switch (this.kind) {
            case 7:
                return TokensIconClickUseCaseImpl.invokeOnClickEvent(this.function, value);
            default:
                return TrackHamburgerMenuTapUseCaseImpl.invokeOnTapEvent(this.function, value);
        }
    }
}

/*
 * Lets one Func1 class stand for fourteen rewards mapping steps. The constructor stores an ordinal
 * and a Kotlin Function1, and each call(value) hands that function and the incoming value to the
 * static step the ordinal selects, returning whatever that step returns. The instance holds
 * nothing but those two final fields, so it can be reused for every emission.
 */
package pch.apps.pchslots.mvp.model.services.rewards;

import kotlin.jvm.functions.Function1;

import rx.functions.Func1;

/**
 * Applies one of the rewards mapping steps, chosen by ordinal, with the wrapped function.
 */
public final class RewardsIndexedFunc1 implements Func1 {
   /**
    * Handed to the selected step as it is; call() never invokes it itself.
    */
   public final Function1 function;
   public final int ordinal;

   public RewardsIndexedFunc1(int ordinal, Function1 function) {
      this.ordinal = ordinal;
      this.function = function;
   }

   @Override
   public final Object call(Object value) {
      // Ordinals 0 to 12 are matched exactly. Every other value, negatives included, reaches
      // applyCachedUserDetails, so a mistyped ordinal quietly picks that step rather than
      // throwing.
      switch (this.ordinal) {
         case 0:
            return RewardsServiceImpl$getWelcomeRewardsTokens$1.applyLevelObservable(this.function, value);
         case 1:
            return RewardsServiceImpl$getWelcomeRewardsTokens$1$1.applyCachedHashObservable(this.function, value);
         case 2:
            return RewardsServiceImpl$getWelcomeRewardsTokens$1$1$1.applyWelcomeTokensResult(this.function, value);
         case 3:
            return RewardsServiceImpl$getWelcomeRewardsTokens$1$1$1.applyRewardsObservable(this.function, value);
         case 4:
            return RewardsServiceImpl.applyRewardFeaturedObservable(this.function, value);
         case 5:
            return RewardsServiceImpl.applyRewardFeatured(this.function, value);
         case 6:
            return RewardsServiceImpl.applyWelcomeRewardsTokens(this.function, value);
         case 7:
            return RewardsServiceImpl.applyRewardsUrl(this.function, value);
         case 8:
            return RewardsServiceImpl.applyCachedRewardFeatured(this.function, value);
         case 9:
            return RewardsServiceImpl.applyLevelTransition(this.function, value);
         case 10:
            return RewardsServiceImpl.applyLevelTransitionCheck(this.function, value);
         case 11:
            return RewardsServiceImpl.applyUserDetailsImpl(this.function, value);
         case 12:
            return RewardsServiceImpl.applyUserDetailsObservable(this.function, value);
         default:
            return RewardsServiceImpl.applyCachedUserDetails(this.function, value);
      }
   }
}

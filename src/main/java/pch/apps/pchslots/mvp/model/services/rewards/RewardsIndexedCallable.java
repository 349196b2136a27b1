/*
 * Packs a user and an ordinal into one Callable, so one class can stand for three level-transition
 * steps. call() runs the static step the ordinal picks and returns that step's result as it is.
 */
package pch.apps.pchslots.mvp.model.services.rewards;

import java.util.concurrent.Callable;

/**
 * Runs one of the level transition steps for the given user, chosen by ordinal.
 */
public final class RewardsIndexedCallable implements Callable {
   public final int ordinal;
   public final UserDetails userDetails;

   public RewardsIndexedCallable(UserDetails userDetails, int ordinal) {
      this.ordinal = ordinal;
      this.userDetails = userDetails;
   }

   @Override
   public final Object call() {
      // Only 0 and 1 are matched exactly. Any other ordinal, negative or large, runs the default
      // step, so an unknown ordinal never throws here.
      switch (this.ordinal) {
         case 0:
            return RewardsServiceImpl$checkUserLevelTransition$1.markLevelUpPending(this.userDetails);
         case 1:
            return RewardsServiceImpl$checkUserLevelTransition$1.clearLevelUpPending(this.userDetails);
         default:
            return RewardsServiceImpl$checkUserLevelTransition$2.clearPendingLevelUp(this.userDetails);
      }
   }
}

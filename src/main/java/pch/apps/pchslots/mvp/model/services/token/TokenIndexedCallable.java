/*
 * Wraps one value with an ordinal, so one Callable class can serve two score-submission steps.
 * call() casts the stored value to the type the chosen step expects and returns that step's
 * result.
 */
package pch.apps.pchslots.mvp.model.services.token;

import java.util.concurrent.Callable;

import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager;
import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult;

/**
 * Returns the wrapped value through one of the score submission steps, chosen by ordinal.
 */
public final class TokenIndexedCallable implements Callable {
   public final int ordinal;
   public final Object value;

   public TokenIndexedCallable(Object value, int ordinal) {
      this.ordinal = ordinal;
      this.value = value;
   }

   @Override
   public final Object call() {
      // Ordinal 0 needs a TokenRewardResult, and any other ordinal casts to AppLoadManager. A
      // value that does not match its ordinal fails with ClassCastException when call() runs, not
      // when the object is built.
      switch (this.ordinal) {
         case 0:
            return TokenServiceImpl$submitScoreForTokens$1.identityRewardResult((TokenRewardResult)this.value);
         default:
            return TokenServiceImpl$submitScoreForTokens$1.identityAppLoadManager((AppLoadManager)this.value);
      }
   }
}

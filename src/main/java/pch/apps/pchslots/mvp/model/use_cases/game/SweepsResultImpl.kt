/*
 * SweepsResult built by CompleteSweepsUseCaseImpl from a token reward and the sweep counter it
 * submitted. Each value is read once at construction, so the getters return those captured values.
 * The reward's multiplier becomes tokenMultiplier.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

import pch.apps.pchslots.persistence.dao.token.model.TokenRewardResult

internal class SweepsResultImpl(tokenRewardResult: TokenRewardResult,
                                sweepCounter: String) : SweepsResult {
  private val mAllTimeTokens = tokenRewardResult.allTimeTokens
  private val mAmount = tokenRewardResult.amount
  private val mSweepCounter: String = sweepCounter
  private val mTokenMultiplier: Int = tokenRewardResult.multiplier

  override val amount: String
    get() = mAmount
  override val allTimeTokens: String
    get() = mAllTimeTokens
  override val tokenMultiplier: Int
    get() = mTokenMultiplier
  override val sweepCounter: String
    get() = mSweepCounter
}

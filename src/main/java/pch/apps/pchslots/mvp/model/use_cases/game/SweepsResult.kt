/*
 * Values describing a sweep completion's token reward and its sweep count.
 */
package pch.apps.pchslots.mvp.model.use_cases.game

interface SweepsResult {
  val amount: String
  val allTimeTokens: String
  val tokenMultiplier: Int
  val sweepCounter: String
}

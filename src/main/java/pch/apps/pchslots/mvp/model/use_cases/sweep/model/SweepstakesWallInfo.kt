/*
 * Bundles the sweepstakes list with the official rules and facts URLs.
 */
package pch.apps.pchslots.mvp.model.use_cases.sweep.model

data class SweepstakesWallInfo(
    val sweepstakes: List<Sweepstake>,
    val officialRulesUrl: String,
    val sweepstakesFactsUrl: String,
)

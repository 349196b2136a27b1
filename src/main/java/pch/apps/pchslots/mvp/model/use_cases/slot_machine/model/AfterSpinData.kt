/*
 * Holds the counts recorded after a spin, such as remaining spins, token multipliers, winners and
 * round, each defaulting to zero.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

data class AfterSpinData(
        val remainingSpinsNumber: Int = 0,
        val tournamentTokenMultiplier: Int = 0,
        val roundTokenMultiplier: Int = 0,
        val numOfWinners: Int = 0,
        val completedToday: Int = 0,
        val round: Int = 0,
        val topTokenEntryTokenScore: Int = 0
)

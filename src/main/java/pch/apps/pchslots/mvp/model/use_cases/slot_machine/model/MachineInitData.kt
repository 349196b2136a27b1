package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition

/**
 * Everything a slot machine needs to start, as built by InitMachineUseCase. A result with a
 * glitchType other than NONE, or no services result, means the machine cannot start as is.
 */
data class MachineInitData(
    val slotMachineServicesResult: SlotMachineServicesResult?,
    val payLineDefinitionMap: Map<Int, PayLineDefinition>?,
    val glitchType: GlitchType?,
    val winAnimationThreshold: List<AnimationType>?,
    val trackerIcons: List<String>?,
    val tournamentInfo: TournamentInfo?,
    val roundInfo: RoundInfo?,
    val isSweepstakesAvailable: Boolean
) {
    data class TournamentInfo(
        val tournamentID: Int,
        val tournamentTokenMultiplier: Int,
        val tournamentScore: Int,
        val tournamentTokens: Int,
        val tournamentDailyTokens: Int,
        val todayDrawingPrize: Long,
        val dailyLimit: Int,
        val completedToday: Int,
        val numOfWinners: Int
    )

    data class RoundInfo(
        val roundNumber: Int,
        val roundScore: Int,
        val round: Int,
        val spinCounter: Int,
        val remainingSpinsNumber: Int,
        val rules: String,
        val facts: String,
        val roundTokenMultiplier: Int
    )
}

package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

/**
 * The counters the presenter already holds when a machine starts, checked against the user's
 * stats for glitches. -1 for completedToday or spinCounter, and 0 for round, mean no value yet; a
 * dailyLimit of 0 means no limit.
 */
data class PreInitMachineData(
    val dailyLimit: Int,
    val completedToday: Int,
    val round: Int,
    val spinCounter: Int
)

package pch.apps.pchslots.mvp.model.services.tournament.model

/**
 * Represents the default values for the Slot Tournament Template.
 */
data class SlotTournamentDefaultValues(
    val todayCashPrize: Long,
    val todayDrawingPrize: Long,
    var yesterdayCashPrize: Long,
    var yesterdayDrawingPrize: Long
)

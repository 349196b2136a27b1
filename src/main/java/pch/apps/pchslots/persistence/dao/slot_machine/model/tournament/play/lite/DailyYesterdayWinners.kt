package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite

/**
 * Yesterday's top scorers and drawing winners; both empty when there were none.
 */
class DailyYesterdayWinners(
    val topScorers: MutableList<SpinResultWinner> = mutableListOf(),
    val tokenEarnersDrawing: MutableList<SpinResultWinner> = mutableListOf()
)

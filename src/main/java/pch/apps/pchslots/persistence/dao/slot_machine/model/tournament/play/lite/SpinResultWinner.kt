package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.lite

/**
 * A leaderboard or winners entry as the screens show it. cashAmount is set only for yesterday's
 * winners.
 */
class SpinResultWinner(
    var name: String? = null,
    var score: Long? = null,
    var cashAmount: Long? = null
)

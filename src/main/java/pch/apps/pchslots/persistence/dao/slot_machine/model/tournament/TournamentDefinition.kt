package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament

/**
 * Tournament Definition with its prizes.
 */
data class TournamentDefinition(
    val id: Long?,
    val name : String?,
    val gameId : Any?,
    val platform: Long?,
    val prizes: List<PrizeDefinition>?
)

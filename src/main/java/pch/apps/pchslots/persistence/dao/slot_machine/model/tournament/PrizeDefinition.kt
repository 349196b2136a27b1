package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament

/**
 * Prize Definition of a tournament.
 */
data class PrizeDefinition(
    val id: Long,
    val prizeType: Long,
    val prizeAmount: Long,
    val winnerType: Long,
    val winnerPosition: Long
)

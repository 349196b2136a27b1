package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament

/**
 * Response that wraps a tournament definition together with error and host info.
 */
data class TournamentResponse(
    val errorCode : Long?,
    val errorDescription : String?,
    val host : String?,
    val cached : Boolean?,
    val tournament: TournamentDefinition?
)

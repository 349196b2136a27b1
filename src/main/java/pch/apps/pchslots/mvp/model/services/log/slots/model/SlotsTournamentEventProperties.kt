package pch.apps.pchslots.mvp.model.services.log.slots.model

/**
 * Properties of a tournament event.
 *
 * @property number  The number of the prize.
 * @property score  The score associated with the event.
 * @property tokens  The token amount associated with the event.
 */
data class SlotsTournamentEventProperties(val number: Int,
                                          val score: Int? = null,
                                          val tokens: Int? = null)

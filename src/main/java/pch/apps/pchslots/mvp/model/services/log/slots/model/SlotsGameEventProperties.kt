package pch.apps.pchslots.mvp.model.services.log.slots.model

/**
 * Properties of an event that is logged during slot play.
 *
 * @property number  The number of the prize.
 * @property name  The name of the prize.
 * @property score  The score associated with the event.
 * @property tokens  The token amount associated with the event.
 */
data class SlotsGameEventProperties(val number: Int,
                                    val name: String,
                                    val score: Int? = null,
                                    val tokens: Int? = null)

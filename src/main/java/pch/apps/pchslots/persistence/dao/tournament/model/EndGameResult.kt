/*
 * Immutable bundle of end-of-game state that is passed to TournamentDAO.saveEndGameResult and
 * returned by getCachedEndGameInfo. Every property has a default, so EndGameResult() builds an
 * empty result.
 */
package pch.apps.pchslots.persistence.dao.tournament.model

import pch.apps.pchslots.eventbus.slot_machine.SlotMachineEvent
import pch.apps.pchslots.mvp.view.slot_machine.SlotMachinesView
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager

/**
 * Nullable fields default to null and strings to empty, so readers must treat null as not set.
 * Each instance gets its own new trackerIcons list. Equality compares all nine properties.
 */
data class EndGameResult(val slotMachineEvent: SlotMachineEvent? = null,
                         val isSweepstakesAvailable: Boolean = false,
                         val actionName: String = "",
                         val slotsPathName: String = "",
                         val trackerIcons: List<String> = arrayListOf(),
                         val tournamentStatus: SlotMachinesView.TournamentStatus? = null,
                         val lifeFeedManager: LifeFeedManager? = null,
                         val roundNumber: Int? = null,
                         val completedToday: Int? = null)

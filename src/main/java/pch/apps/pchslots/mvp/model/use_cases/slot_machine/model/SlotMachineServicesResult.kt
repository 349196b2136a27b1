/*
 * Bundles the results of several slot machine service calls into one immutable value, so machine
 * data, pay table, frames, user stats, app content and feed state travel together.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

import pch.apps.pchslots.mvp.model.services.slot_machine.model.PayTableBaseItem
import pch.apps.pchslots.mvp.model.services.tournament.model.UserGameStats
import pch.apps.pchslots.persistence.dao.app_data.model.app_load.Content
import pch.apps.pchslots.persistence.dao.slot_machine.model.SlotMachineBundle
import pch.apps.pchslots.persistence.dao.slot_machine.model.frames.FramesResponse
import pch.apps.pchslots.persistence.dao.slot_machine.model.life_feed.LifeFeedManager
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.MachineResponse

/**
 * Every parameter has a default, so callers can set only the fields they have. Null marks absent
 * data, except topTokenEntryTokenScore, which falls back to 0.
 */
data class SlotMachineServicesResult(
    val slotMachineBundle: SlotMachineBundle? = null,
    val machineResponse: MachineResponse? = null,
    val payTable: List<PayTableBaseItem>? = null,
    val framesResponse: FramesResponse? = null,
    val userStats: UserGameStats? = null,
    val content: Content? = null,
    val baseUrl: String? = null,
    val lifeFeedManager: LifeFeedManager? = null,
    val tokenMultiplier: Int? = null,
    val topTokenEntryTokenScore: Int = 0
)

/*
 * Gathers one play outcome: per-line payouts, score totals, prize, reel definitions and stops, and
 * sprite sheet paths, each filled by Gson from the key named in its annotation and null when
 * absent.
 */
package pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play

import com.google.gson.annotations.SerializedName

import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.ReelDefinition
import pch.apps.pchslots.persistence.dao.slot_machine.model.tournament.play.prize.Prize

class Result {
    /**
     * Typed Any?, so Gson stores a JSON array as a list, an object as a map, a string as String
     * and a number as Double.
     */
    @SerializedName("imageNames")
    var imageNames: Any? = null

    @SerializedName("payLineResults")
    var payLineResults: List<PayLineResult>? = null

    @SerializedName("payoutResult")
    var payoutResult: PayoutResult? = null

    @SerializedName("prize")
    var prize: Prize? = null

    @SerializedName("reelDefinitions")
    var reelDefinitions: List<ReelDefinition>? = null

    @SerializedName("reelResults")
    var reelResults: List<ReelResult>? = null

    @SerializedName("spriteSheetJsonPath")
    var spriteSheetJsonPath: Any? = null

    @SerializedName("spriteSheetPath")
    var spriteSheetPath: Any? = null

    @SerializedName("winningSpriteSheetJsonPath")
    var winningSpriteSheetJsonPath: String? = null

    @SerializedName("winningSpriteSheetPath")
    var winningSpriteSheetPath: String? = null
}

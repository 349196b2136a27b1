package pch.apps.pchslots.persistence.dao.slot_machine.model.paytable

import com.google.gson.annotations.SerializedName

/**
 * Response of slots/machine/paytabledata: one item per symbol, with its place in the sprite sheet
 * and the pay for each match count.
 */
class PayTable {
    @SerializedName("items")
    var items: List<Item>? = null

    class Item {
        @SerializedName("spriteSheet")
        var spriteSheet: SpriteSheet? = null

        @SerializedName("symbolPositions")
        var symbolPositions: List<SymbolPosition>? = null

        @SerializedName("matches")
        var matches: List<Match>? = null
    }

    class SpriteSheet {
        @SerializedName("spriteWidth")
        var spriteWidth: Int? = null
    }

    class SymbolPosition {
        @SerializedName("x")
        var x: Int? = null

        @SerializedName("y")
        var y: Int? = null
    }

    class Match {
        @SerializedName("matchCount")
        var matchCount: Int = 0

        @SerializedName("pay")
        var pay: Int = 0
    }
}

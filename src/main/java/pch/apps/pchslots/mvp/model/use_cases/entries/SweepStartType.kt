/*
 * Maps integer sweep start codes to types; fromValue returns null for unknown codes.
 */
package pch.apps.pchslots.mvp.model.use_cases.entries

enum class SweepStartType(val value: Int) {
    NONE(-1),
    OFFER(1),
    WALL(2);

    companion object {
        fun fromValue(value: Int) =
                values().find { value == it.value }
    }
}

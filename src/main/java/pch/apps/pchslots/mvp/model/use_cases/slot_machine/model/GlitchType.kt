/*
 * Names wrong spin, round and tournament cases, a generic error, and NONE.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

enum class GlitchType {
    WRONG_SPIN, WRONG_ROUND, WRONG_TOURNAMENT, GENERIC_ERROR, NONE
}

/*
 * Separates a spin that ended the tournament, one that ended a round, and a normal spin.
 */
package pch.apps.pchslots.mvp.model.use_cases.slot_machine.model

enum class AfterSpinType {
    END_OF_TOURNAMENT, END_OF_ROUND, NORMAL
}

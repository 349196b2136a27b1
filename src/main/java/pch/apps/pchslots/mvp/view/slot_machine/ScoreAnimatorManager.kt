/*
 * Steps through pay-line scores: callers start or stop the animation, move one line on at a time,
 * read per-line and total scores, reset them, and register a listener for the AfterSpinType.
 */
package pch.apps.pchslots.mvp.view.slot_machine

import pch.apps.pchslots.mvp.model.use_cases.slot_machine.model.AfterSpinType
import pch.apps.pchslots.persistence.dao.slot_machine.model.machine.PayLineDefinition

interface ScoreAnimatorManager {
    fun scoreFor(line: String): Int?
    val score: Int?
    val payLines: List<PayLineDefinition>
    fun startAnimation()
    fun stopAnimation()
    fun animateNextLine()
    fun resetScore()
    fun onSpinType(func: (type: AfterSpinType) -> Unit)
    val nextRemainingSpinNumber: Int
}

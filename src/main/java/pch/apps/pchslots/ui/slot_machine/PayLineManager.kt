package pch.apps.pchslots.ui.slot_machine

/**
 * Plays the pay lines of the last spin once the reels have stopped.
 */
interface PayLineManager {
    fun getPayLinesAnimation()
}

package pch.apps.pchslots.ui.slot_machine

/**
 * Shows the win's score over the machine once its pay lines have played.
 */
interface CascadeAnimatorManager {
    fun showScoreNumbers()
}

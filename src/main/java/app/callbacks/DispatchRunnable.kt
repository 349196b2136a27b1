package app.callbacks

import android.app.AlertDialog
import pch.apps.libraries.slotcommons.component.TokenEarnedAnimationListener

/**
 * The type picks the call made on target. Target must be of the type cast in that branch, or a
 * ClassCastException is thrown. Any type other than 15 falls to the last branch, which needs a
 * TokenEarnedAnimationListener.
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            15 -> (target as AlertDialog.Builder).create().show()
            // SealedScoreBoxView posts this (type 29) while the seal shows the tokens.
            else -> (target as TokenEarnedAnimationListener).onTokensShown()
        }
    }
}

/*
 * Logs at debug level whether the game-complete result was valid or not.
 */
package pch.apps.pchslots.mvp.presenter

import timber.log.Timber

internal class GameCompleteCallback(private val presenter: MainPresenterImpl) : (Any?) -> Unit{

    override fun invoke(p1: Any?) {
        // A null or non-Boolean argument throws here because the cast is to a non-null Boolean.
        val isValidResponse = p1 as Boolean

        if (isValidResponse) {
            Timber.d("Game Complete was Successful! Checking Spectrum response...")
        } else {
            Timber.d("Game Complete: invalid server response!")
        }
    }
}

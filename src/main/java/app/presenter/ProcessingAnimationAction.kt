/*
 * Handles RxJava 1 callbacks for the processing animation, picking the action from mode. Mode 0
 * starts playback from a config, mode 2 toggles the animation from a flag, and every other mode
 * reports a Throwable to the presenter.
 */
package app.presenter

import pch.apps.pchslots.mvp.model.use_cases.entries.SweepsEntryAnimInitUseCase
import pch.apps.pchslots.mvp.presenter.ProcessingAnimationPresenterImpl
import rx.functions.Action1

class ProcessingAnimationAction(
        private val presenter: ProcessingAnimationPresenterImpl,
        private val mode: Int
) : Action1<Any> {

    override fun call(value: Any) {
        when (mode) {
            0 -> {
                val config = value as SweepsEntryAnimInitUseCase.Config
                // Digits are kept from multiplier and parsed, e.g. "x25" becomes 25. A multiplier
                // with no digits leaves an empty string, and toInt then throws
                // NumberFormatException.
                val intSweeps = config.multiplier.filter { Character.isDigit(it) }.toString().toInt()
                presenter.view?.playAnimation(config.start, config.end, config.message, config.sweeps, intSweeps)
            }
            1 -> {
                presenter.handleSweepError(value as Throwable)
            }
            2 -> {
                val isRunning = value as Boolean
                // A true flag stops the animation and false starts it. A null view skips both.
                if (isRunning) {
                    presenter.view?.stopAnimation()
                } else {
                    presenter.view?.startAnimation()
                }
            }
            else -> {
                presenter.handleSweepError(value as Throwable)
            }
        }
    }
}

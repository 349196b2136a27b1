/*
 * Consumes sweepstakes wall results for the presenter's view, with the integer type choosing the
 * list handler or an error message.
 */
package sweeps.callbacks

import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.presenter.sweeps.SweepstakesWallPresenterImpl
import pch.apps.pchslots.utils.cons.Constants.ERRORS

/**
 * Handles sweepstakes wall results: [type] 1 receives the list, any other value reports an error.
 */
class SweepstakesWallResultConsumer(
    private val presenter: SweepstakesWallPresenterImpl,
    private val type: Int
) : Consumer<Any> {

    override fun accept(result: Any) {
        // Type 0 and any value other than 1 both show the general error and ignore the result.
        when (type) {
            0 -> {
                presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            1 -> {
                // The element type is erased, so only the List itself is checked at runtime.
                val sweepstakes = result as List<pch.apps.pchslots.mvp.model.use_cases.sweep.model.Sweepstake>
                presenter.view?.showLoading()
                // An empty list triggers refresh instead of showing items.
                if (!sweepstakes.isEmpty()) {
                    presenter.view?.showSweepstakes(sweepstakes)
                } else {
                    presenter.view?.refresh()
                }
            }
            else -> {
                presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}

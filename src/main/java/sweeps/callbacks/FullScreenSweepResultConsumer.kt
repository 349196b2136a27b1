/*
 * Consumes either a sweep-start result or an error, with the integer type fixing which one.
 * Success shows the sweep in the presenter's view, and failure logs the error and shows a general
 * error message.
 */
package sweeps.callbacks

import io.reactivex.functions.Consumer
import pch.apps.pchslots.mvp.model.use_cases.entries.model.StartFSSweepResult
import pch.apps.pchslots.mvp.presenter.sweeps.FullScreenSweepPresenterImpl
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import timber.log.Timber

/**
 * Handles the start-sweep result: [type] 0 shows the sweep, any other value reports an error.
 */
class FullScreenSweepResultConsumer(
    private val presenter: FullScreenSweepPresenterImpl,
    private val type: Int
) : Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(result: Any) {
        when (type) {
            0 -> {
                val model = result as StartFSSweepResult
                // When no view is attached, the null view skips output silently, in both branches.
                presenter.view?.showSweep(model.firstName, model.baseURL)
            }
            else -> {
                // Any type other than 0 treats the item as a Throwable.
                val throwable = result as Throwable
                Timber.d(throwable, "Error fetching data")
                presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}

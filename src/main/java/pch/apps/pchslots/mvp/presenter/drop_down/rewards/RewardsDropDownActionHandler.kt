/*
 * Routes rewards drop-down results to the presenter's view according to the type code fixed at
 * construction. Each instance handles exactly one kind of result.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.rewards

import pch.apps.pchslots.utils.cons.Constants
import rx.functions.Action1
import timber.log.Timber

// type 0 and 1 handle the content result and error, 2 and above the redeem tokens url result and error
class RewardsDropDownActionHandler(private val presenter: RewardsDropDownPresenterImpl, private val type: Int) : Action1<Any> {
    override fun call(result: Any) {
        when (type) {
            0 -> {
                // If the result has a different type, the cast throws ClassCastException out of
                // call.
                val content = result as ContentImpl
                presenter.view?.showContent(content)
            }
            1 -> {
                val t = result as Throwable
                Timber.d(t, "There was an unexpected error in the Rewards Drop Down!")
                // The attached check comes first, so the later !! holds. The prompt's action then
                // hides the view.
                if (presenter.isViewAttached()) {
                    presenter.view!!.showActionPrompt(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value,
                        "OK",
                        {
                            presenter.view?.hide()
                        })
                }
            }
            2 -> {
                val linkUrl = result as String
                presenter.view?.showError(linkUrl)
            }
            else -> {
                val t = result as Throwable
                presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}

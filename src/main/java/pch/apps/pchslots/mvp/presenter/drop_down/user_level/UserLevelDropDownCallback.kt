/*
 * Turns the results of the user level drop down's requests into view calls, picking the branch by
 * the action code it was built with. The presenter creates one instance per success or error path
 * when it subscribes. Each instance reads the presenter's view when a result arrives.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.user_level

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.utils.cons.Constants.ERRORS

import rx.functions.Action1

import timber.log.Timber

/**
 * Handles the results of the drop down's requests: 0 user details, 1 their error,
 * 2 the learn more url, anything else its error.
 */
class UserLevelDropDownCallback(
        val presenter: UserLevelDropDownPresenterImpl,
        val action: Int) : Action1<Any> {

    override fun call(o: Any) {
        when (action) {
            0 -> {
                // Code 0 must receive a UserDetails; any other type fails this cast.
                val userDetails = o as UserDetails
                if (presenter.isViewAttached()) {
                    // While a level-up wheel is pending, the view stays in its loading state and
                    // no content is built.
                    if (userDetails.pendingLevelUpWheelFlag) {
                        presenter.view?.showLoading()
                    } else {
                        presenter.view?.showContent(ContentImpl(userDetails))
                    }
                }
            }
            1 -> {
                val e = o as Throwable
                // The error is logged at debug level before the user is told.
                Timber.d(e, "There was an unexpected error in the User Level Drop Down!")
                if (presenter.isViewAttached()) {
                    presenter.view?.showActionPrompt(ERRORS.UNKNOWN_GENERAL_ERROR.value,
                            "OK") {
                        // The prompt's action runs later, after the user taps OK, so attachment is
                        // checked again before hiding.
                        if (presenter.isViewAttached()) {
                            presenter.view?.hide()
                        }
                    }
                }
            }
            2 -> {
                val learnMorelUrl = o as String
                presenter.view?.showError(learnMorelUrl)
            }
            else -> presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
        }
    }
}

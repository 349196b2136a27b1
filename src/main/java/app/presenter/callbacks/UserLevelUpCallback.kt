/*
 * Handles one result from the user level up drop down's Rx stream, where kind picks the branch: 0
 * shows level content built from a UserDetails, 1 logs a Throwable and shows the general error
 * message, 2 opens the level up wheel dialog for a URL, and any other kind shows the general error
 * message. The value is cast to the type the branch expects, so a mismatched value throws
 * ClassCastException. Branches 0 and 1 update the view only while the presenter reports it
 * attached.
 */
package app.presenter.callbacks

import pch.apps.pchslots.mvp.model.services.rewards.UserDetails
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.ContentImpl
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.LevelUpWheelDialogListener
import pch.apps.pchslots.mvp.presenter.drop_down.user_level_up.UserLevelUpDropDownPresenterImpl
import pch.apps.pchslots.utils.cons.Constants
import rx.functions.Action1
import timber.log.Timber

/**
 * Rx callback of the user level up drop down; [kind] selects which result it handles.
 */
class UserLevelUpCallback(
    private val presenter: UserLevelUpDropDownPresenterImpl,
    private val kind: Int
) : Action1<Any?> {

    override fun call(value: Any?) {
        when (kind) {
            0 -> {
                val userDetails = value as UserDetails
                if (presenter.isViewAttached()) {
                    presenter.view?.showLevelContent(ContentImpl(userDetails))
                    presenter.view?.setWheelEnabled(false)
                }
            }
            1 -> {
                // The cast allows null, so a null error is still logged and the message is still
                // shown.
                val throwable = value as Throwable?
                Timber.d(throwable, "There was an unexpected error in the User Level Up Drop Down!")
                if (presenter.isViewAttached()) {
                    presenter.view?.setWheelEnabled(false)
                    presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
                }
            }
            2 -> {
                val levelUpWheelUrl = value as String
                // This branch has no isViewAttached check; the ?. call skips only when view is
                // null.
                presenter.view?.showDialog(levelUpWheelUrl, LevelUpWheelDialogListener(presenter))
            }
            else -> {
                presenter.view?.showMessageResource(Constants.ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
        }
    }
}

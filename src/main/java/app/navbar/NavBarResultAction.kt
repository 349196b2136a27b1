/*
 * Rx Action1 whose mode chooses how the nav bar presenter handles one result. Modes 0, 2, 4 and 7,
 * and any unlisted mode, pass a Throwable to handleError. Mode 1 stores and shows the VIP badge, 3
 * updates the badge on false, 5 shows a generic error and 6 picks the starting tab. The caller
 * must pair each mode with the matching result type, or the cast throws ClassCastException.
 */
package app.navbar

import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.NavBarLevelDetails
import pch.apps.pchslots.mvp.model.use_cases.nav_bar.model.UserBadgeStatus
import pch.apps.pchslots.mvp.model.vip.VipStatus
import pch.apps.pchslots.utils.cons.Constants.ERRORS

class NavBarResultAction(val presenter: pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl, val mode: Int) : rx.functions.Action1<Any?> {

    override fun call(result: Any?) {
        when (mode) {
            0 -> {
                // Clearing this flag lets later VipDropDownAction calls show the drop-down instead
                // of deferring it.
                presenter.initialCheckPending = false
                presenter.handleError(result as Throwable)
            }
            1 -> {
                val data = result as android.util.Pair<String, UserBadgeStatus>

                // show!! throws NullPointerException when the badge status carries no show value.
                presenter.vipStatus = VipStatus(data.first, data.second.vipBadgeStatus, data.second.show!!, data.second.initials)
                presenter.view?.setVipBadge(data.first, data.second.vipBadgeStatus, data.second.show!!, data.second.initials)

                // A drop-down that VipDropDownAction deferred is replayed here with its saved
                // flags, then cleared so it runs only once.
                val pending = presenter.pendingVipData

                if (pending != null) {
                    presenter.onVipIconClicked(pending.automaticCloseEnable, pending.notifyRequired)
                    presenter.pendingVipData = null
                }
            }
            2 -> {
                presenter.handleError(result as Throwable)
            }
            3 -> {
                if (!(result as Boolean))
                    presenter.view?.updateBadge()
            }
            4 -> {
                presenter.handleError(result as Throwable)
            }
            5 -> {
                val error = result as Throwable
                presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            6 -> {
                val details = result as NavBarLevelDetails
                if (!details.isGuest) {
                    // A signed-in user with no details leaves the current tab unchanged.
                    val userDetails = details.userDetails ?: return

                    if (userDetails.pendingLevelUpWheelFlag)
                        presenter.view?.showSlotsTab()
                    else
                        presenter.view?.showHomeTab()
                }
            }
            7 -> {
                presenter.handleError(result as Throwable)
            }
            else -> {
                presenter.handleError(result as Throwable)
            }
        }
    }
}

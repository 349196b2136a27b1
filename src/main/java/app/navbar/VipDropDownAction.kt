/*
 * Rx Action1 that passes a string pair and the given flags to the nav bar's setUserInfo. If the
 * pair is null or the initial check is still pending, it stores the flags as pendingVipData
 * instead, and NavBarResultAction mode 1 later replays them.
 */
package app.navbar

import android.util.Pair
import rx.functions.Action1
import timber.log.Timber

class VipDropDownAction(val presenter: pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl, val vipFlag: Boolean, val dropDownFlag: Boolean) : Action1<Any?> {

    override fun call(result: Any?) {
        val data: Pair<String, String>? = result as Pair<String, String>?

        if (data == null || presenter.initialCheckPending) {
            Timber.w("Skipping vip drop down. Vip data: ${if (data == null) "FAILED" else "SUCCESS"}. Initialization in progress: ${if (presenter.initialCheckPending) "TRUE" else "FALSE"}")
            presenter.pendingVipData = pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl.VipPendingData(vipFlag, dropDownFlag)
            return
        }

        presenter.view?.setUserInfo(data.first, data.second, vipFlag, dropDownFlag)
    }
}

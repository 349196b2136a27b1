/*
 * Routes an RxJava callback to one handler chosen by the integer which, casting owner to that
 * handler's type and passing flag through unchanged. One instance can serve as an RxJava 2 Action
 * (run, no value) or an RxJava 1 Action1 (call, one value). Each method has its own codes, and any
 * code it does not list goes to its else branch.
 */
package pch.apps.pchslots.mvp.model.services.analytics

import androidx.core.util.Pair
import io.reactivex.functions.Action
import pch.apps.pchslots.mvp.model.services.app_data.model.AppLoadManager
import pch.apps.pchslots.mvp.model.use_cases.ads.ReStartDeclineCounterUseCaseImpl
import pch.apps.pchslots.mvp.presenter.authentication.SetPasswordPresenterImpl
import pch.apps.pchslots.mvp.presenter.nav_bar.NavBarPresenterImpl
import pch.apps.pchslots.mvp.presenter.slot_machine.SlotMachinesPresenterImpl
import pch.apps.pchslots.persistence.dao.config_launcher.ConfigLauncherDAOImpl
import rx.functions.Action1

class ActionDispatcher(
    @JvmField val which: Int,
    @JvmField val owner: Any?,
    @JvmField val flag: Boolean
) : Action, Action1<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun call(param: Any?) {
        // An owner or param of the wrong type throws ClassCastException here, and code 2 does
        // nothing when the presenter's view is null.
        when (which) {
            2 -> {
                val pair = param as Pair<String, String>
                (owner as SetPasswordPresenterImpl).view?.showPasswordCheck(
                    pair.first, pair.second, flag
                )
            }
            3 -> NavBarPresenterImpl.handlePasswordCheckResult(
                owner as NavBarPresenterImpl, flag, param as Boolean?
            )
            else -> SlotMachinesPresenterImpl.handleAppConfigFetchResult(
                owner as SlotMachinesPresenterImpl, flag, param as AppLoadManager?
            )
        }
    }

    override fun run() {
        when (which) {
            0 -> AnalyticsManagerEngineImpl.startSendingMixPanelEvent(owner as AnalyticsManagerEngineImpl, flag)
            1 -> ReStartDeclineCounterUseCaseImpl.restartDeclineCounter(owner as ReStartDeclineCounterUseCaseImpl, flag)
            else -> (owner as ConfigLauncherDAOImpl).storage.setLastPasswordCheckTimeEnabled(flag)
        }
    }
}

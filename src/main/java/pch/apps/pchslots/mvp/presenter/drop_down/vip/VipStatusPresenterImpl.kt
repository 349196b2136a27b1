/*
 * Loads VIP data from VipService and hands it to VipStatusAction objects on the main thread.
 * showVipStatus can notify the service first. It then combines the dismissal time, status and
 * rules link into one InitResult for type 0. refreshVipStatus sends only the status to type 2.
 * Both send errors to type 1 and register through the inherited subscribe.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.vip

import pch.apps.pchslots.mvp.model.services.action_helper.ActionPathHelper
import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.presenter.drop_down.DropDownPresenterImpl
import pch.apps.pchslots.mvp.view.drop_down.VipStatusView
import rx.Completable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * MVP implementation of [VipStatusPresenter].
 */
class VipStatusPresenterImpl(
    pathInterface: ActionPathHelper,
    private val vipService: VipService
) : DropDownPresenterImpl<VipStatusView>(pathInterface), VipStatusPresenter {

    override fun showVipStatus(animated: Boolean, updateDataEnabled: Boolean) {

        // With animated false the duration is fixed at 0, which makes the action hide the pop-up.
        val obsAutoDismissDuration: Observable<Long> = if (animated) {
            vipService.autoDismissDuration
        } else {
            Observable.just(0L)
        }
        val obsVipRulesUrl = vipService.vipRulesUrl
        val obsVipStatus = vipService.vipStatus

        // The zip is subscribed only after notifyAlertShown completes. Zip pairs items by
        // position, so a result is emitted only once all three streams have produced a value.
        subscribe(
            (if (updateDataEnabled) vipService.notifyAlertShown() else Completable.complete())
                .andThen(
                    Observable.zip(
                        obsAutoDismissDuration.observeOn(Schedulers.io()),
                        obsVipStatus.observeOn(Schedulers.io()),
                        obsVipRulesUrl.observeOn(Schedulers.io())
                    ) { autoDismissDuration, vipStatus, vipUrl -> createInitResult(autoDismissDuration, vipUrl, vipStatus) })
                .observeOn(AndroidSchedulers.mainThread()),
            VipStatusAction(this, 0),
            VipStatusAction(this, 1)
        )
    }


    /**
     * Skips the pop-up and rules link, so only the animation branch of the action reacts.
     */
    override fun refreshVipStatus() {
        subscribe(vipService.vipStatus.observeOn(AndroidSchedulers.mainThread()),
                VipStatusAction(this, 2),
                VipStatusAction(this, 1))
    }

    data class InitResult(
        val autoDismissDuration: Long = 0L,
        val vipRulesUrl: String? = null,
        val vipStatus: VipService.VipStatus? = null,
    )

    companion object {
        internal fun createInitResult(autoDismissDuration: Long,
                                     vipRulesUrl: String?,
                                     vipStatus: VipService.VipStatus?) = InitResult(
                autoDismissDuration,
                vipRulesUrl,
                vipStatus)
    }
}

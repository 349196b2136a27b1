/*
 * Handles each result or error from the VIP status presenter's subscriptions, picking a branch by
 * the integer passed in at construction. Type 0 takes an InitResult and shows the pop-up with its
 * current and previous badge states. Type 1 logs a Throwable and shows a general error. Any other
 * type takes a VipStatus and picks an animation. The object is cast without a check, so the type
 * number must match what the subscribed stream emits.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.vip

import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.vip.StatusAnimationType
import pch.apps.pchslots.utils.cons.Constants.ERRORS
import rx.functions.Action1
import timber.log.Timber

class VipStatusAction(val presenter: VipStatusPresenterImpl, val type: Int) : Action1<Any> {

    override fun call(obj: Any) {

        when (type) {
            0 -> {
                val initResult = obj as VipStatusPresenterImpl.InitResult
                val autoDismissDuration = initResult.autoDismissDuration
                // A zero duration comes from showVipStatus when animated is false, so the pop-up
                // is hidden here before showPopUp runs below.
                if (autoDismissDuration == 0L) {
                    presenter.view?.hidePopUp()
                } else {
                    presenter.view?.showTokenTotal(autoDismissDuration)
                }
                // Throws NullPointerException if either the status or the rules link is null.
                val popUp = PopUpImpl(initResult.vipStatus!!.message, initResult.vipRulesUrl!!)
                // BadgeStateImpl reads badge and progress once, at construction, so later changes
                // to the state are not reflected.
                val currentState = BadgeStateImpl(initResult.vipStatus.currentState)
                val previousState = BadgeStateImpl(initResult.vipStatus.previousState)
                presenter.view?.showPopUp(popUp, currentState, previousState)
            }
            // Both presenter subscriptions send their errors to this branch.
            1 -> {
                val err = obj as Throwable
                Timber.d(err, "Error While processing the VIP Status ")
                presenter.view?.showMessageResource(ERRORS.UNKNOWN_GENERAL_ERROR.value)
            }
            else -> {
                val vipStatus = obj as VipService.VipStatus
                // Nothing happens when the view is gone.
                presenter.view?.let {
                    // Acceleration types run the status animation and deceleration types run the
                    // badge animation, both from previous to current progress; any other type
                    // hides the badge state.
                    when (vipStatus.statusAnimationType) {
                        StatusAnimationType.ACCELERATION_SAME_STATUS,
                        StatusAnimationType.ACCELERATION_STAR_TO_SUPER_STAR,
                        StatusAnimationType.ACCELERATION_SUPER_STAR_TO_VIP,
                        StatusAnimationType.ACCELERATION_VIP_TO_VIP_ELITE -> presenter.view?.showStatusAnimation(
                                vipStatus.statusAnimationType,
                                vipStatus.previousState.progress,
                                vipStatus.currentState.progress)
                        StatusAnimationType.DECELERATION_SAME_STATUS,
                        StatusAnimationType.DECELERATION_STAR_TO_AVERAGE,
                        StatusAnimationType.DECELERATION_SUPER_STAR_TO_AVERAGE,
                        StatusAnimationType.DECELERATION_SUPER_STAR_TO_STAR,
                        StatusAnimationType.DECELERATION_VIP_ELITE_TO_AVERAGE,
                        StatusAnimationType.DECELERATION_VIP_ELITE_TO_STAR,
                        StatusAnimationType.DECELERATION_VIP_ELITE_TO_SUPER_STAR,
                        StatusAnimationType.DECELERATION_VIP_TO_AVERAGE,
                        StatusAnimationType.DECELERATION_VIP_TO_STAR,
                        StatusAnimationType.DECELERATION_VIP_TO_SUPER_STAR,
                        StatusAnimationType.DECELERATION_VIP_ELITE_TO_VIP -> presenter.view?.showBadgeAnimation(
                                vipStatus.statusAnimationType,
                                vipStatus.previousState.progress,
                                vipStatus.currentState.progress)
                        else -> presenter.view?.hideBadgeState()
                    }
                }
            }
        }
    }
}

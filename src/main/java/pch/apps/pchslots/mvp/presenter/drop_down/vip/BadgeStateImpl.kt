/*
 * Copies a VipService.ProgressState's badge and integer progress into fixed fields, read once when
 * the object is built.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.vip

import pch.apps.pchslots.mvp.model.services.vip.VipService
import pch.apps.pchslots.mvp.model.vip.VipBadgeStatus

data class BadgeStateImpl(val state: VipService.ProgressState) {
    val badge: VipBadgeStatus = state.getBadge()
    val progress: Int = state.getProgress()
}

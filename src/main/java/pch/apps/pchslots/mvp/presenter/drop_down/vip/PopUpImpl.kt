/*
 * Copies a VipService.Message's warning flag, header and body, plus a rules link, into fixed
 * fields for the pop-up view.
 */
package pch.apps.pchslots.mvp.presenter.drop_down.vip

import pch.apps.pchslots.mvp.model.services.vip.VipService

data class PopUpImpl(val message: VipService.Message, val infoUrl: String) {
    val warning = message.isWarning
    val header: String = message.header
    val body: String = message.body
    val infoLink = infoUrl
}

/*
 * Declares what an upgrade-form presenter offers its view: startup, showing a field's error text,
 * storing the registration email, and logging named registration events with their source.
 */
package pch.apps.pchslots.mvp.presenter.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.presenter.base.Presenter
import pch.apps.pchslots.mvp.view.authentication.MiniRegPlusUpgradeView

interface MiniRegPlusUpgradePresenter :
    Presenter<MiniRegPlusUpgradeView> {

    fun logRegistrationEvent(eventSource: RegistrationEventsUseCase.EventSource?, registrationEvent: String)

    fun init()

    fun showFieldErrors(field: String?, error: String?)

    fun setRegistrationEmail(email: String)

}

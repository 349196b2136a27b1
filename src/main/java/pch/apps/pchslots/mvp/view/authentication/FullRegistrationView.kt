/*
 * Full registration form contract, combining the base View with the shared form controls. It
 * reports its event source, shows upgrade data and flags a field by its code.
 */
package pch.apps.pchslots.mvp.view.authentication

import pch.apps.pchslots.mvp.model.use_cases.auth.RegistrationEventsUseCase
import pch.apps.pchslots.mvp.model.use_cases.auth.registration.model.InitFullRegUpgradeData
import pch.apps.pchslots.mvp.view.View

interface FullRegistrationView : View, BaseAuthenticationView {
    fun getEventSource(): RegistrationEventsUseCase.EventSource
    fun showUpgradeData(data: InitFullRegUpgradeData)
    fun showFieldError(code: String, errorMessage: String?)
}
